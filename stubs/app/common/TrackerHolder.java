// Stand-in for a shrunk WorkManager holder named by the carried app.work pieces.
package app.common;

public class TrackerHolder {
}
