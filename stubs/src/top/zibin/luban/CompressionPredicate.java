// Replaces Luban's path filter (an AAR, not served here): false leaves the file uncompressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
