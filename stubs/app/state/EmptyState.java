// Stand-in for the shrunk AndroidX empty saved state of the carried app.state.AbsSavedState.
package app.state;

public final class EmptyState extends AbsSavedState {
}
