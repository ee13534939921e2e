// Stand-in for the shrunk AndroidX ActivityResultLauncher base of the carried app.results pieces.
package app.results;

public abstract class BaseLauncher {
    public abstract void launch(Object input);
}
