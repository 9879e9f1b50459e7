package callback;

/** A one-shot answer to a public provider's query. */
public interface ResponseCallback<T> {
    void onResponse(T data);
}
