/* Stand-in for the RxHttp fork's Progress: bytes done of a download, or, when finished, its result. */
package rxhttp.wrapper.entity;

public class Progress<T> {
    private final long currentSize;
    private final T result;

    /** A non-null result marks the finished download. */
    public Progress(long currentSize, T result) {
        this.currentSize = currentSize;
        this.result = result;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public boolean isFinish() {
        return result != null;
    }

    public T getResult() {
        return result;
    }
}
