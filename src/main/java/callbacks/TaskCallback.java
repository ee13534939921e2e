package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh on the record list.
 */
public interface TaskCallback extends SwipeRefreshLayout.OnRefreshListener {
}
