// Stand-in for the shrunk WorkManager constraints tracker named by the carried app.work pieces.
package app.tracking;

public class ConstraintsTracker {
}
