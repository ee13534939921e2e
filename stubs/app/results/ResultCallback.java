// Stand-in for the shrunk AndroidX ActivityResultCallback of the carried app.results pieces.
package app.results;

public interface ResultCallback {
    void onResult(Object result);
}
