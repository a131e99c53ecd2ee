package app.location;

/**
 * Receives a server reply from RemoteRequest with the request code it answers.
 */
public interface ResponseListener {
    /**
     * requestCode tells which request the reply answers, so one listener can serve several
     * requests.
     */
    void onResponse(String response, int requestCode);
}
