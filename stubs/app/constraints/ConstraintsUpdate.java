// Stand-in for the shrunk WorkManager constraints state named by the carried app.work pieces.
package app.constraints;

public class ConstraintsUpdate {
}
