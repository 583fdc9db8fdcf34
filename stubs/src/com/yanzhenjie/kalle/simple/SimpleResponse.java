// Replacement of Kalle's SimpleResponse (not served as a jar): a converted reply, the succeed and the failed value.
package com.yanzhenjie.kalle.simple;

public class SimpleResponse<S, F> {
    private final S succeed;
    private final F failed;

    public SimpleResponse(S succeed, F failed) {
        this.succeed = succeed;
        this.failed = failed;
    }

    public boolean isSucceed() {
        return failed == null || succeed != null;
    }

    public S succeed() {
        return succeed;
    }

    public F failed() {
        return failed;
    }
}
