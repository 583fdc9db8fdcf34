// Replaces Luban's CompressionPredicate (an AAR, not served here): which paths are compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
