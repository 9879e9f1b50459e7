package network;

/**
 * Result of a page request made through the app.
 */
public interface NetworkCallback<T> {

    void onResponse(T response);

    void onError(String message);
}
