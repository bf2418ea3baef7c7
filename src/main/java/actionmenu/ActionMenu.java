/*
 * Builds a QuickAction popup with one ActionItem per icon id, titled by the description at the
 * same index, and shows it at the anchor. A pick goes to whichever listener is set when the pick
 * happens, along with the position and the icon id stored there.
 */
package actionmenu;

import android.app.Activity;
import android.view.View;

import quickaction.ActionItem;
import quickaction.QuickAction;

/**
 * A quick-action popup of icons with their descriptions, anchored to a view. The listener hears
 * the position picked and the icon's resource id there.
 */
public class ActionMenu {

	public interface ActionMenuListener {
		void onActionSelected(int position, int resId);
	}

	private ActionMenuListener listener;

	/**
	 * descriptions needs at least as many entries as actions, or descriptions[i] throws.
	 */
	public void show(Activity activity, View anchor, final int[] actions, String[] descriptions) {
		QuickAction quickAction = new QuickAction(activity);
		for (int i = 0; i < actions.length; i++) {
			ActionItem item = new ActionItem();
			item.setIcon(activity.getDrawable(actions[i]));
			item.setTitle(descriptions[i]);
			quickAction.addActionItem(item);
		}
		quickAction.setOnActionSelectedListener(new QuickAction.OnActionSelectedListener() {
			@Override
			public void onActionSelected(int pos) {
				if (listener != null) {
					// pos indexes the captured actions array, so for actions {a, b} a pick at 1
					// reports (1, b).
					listener.onActionSelected(pos, actions[pos]);
				}
			}
		});
		quickAction.show(anchor);
	}

	public void setOnActionSelectedListener(ActionMenuListener listener) {
		this.listener = listener;
	}
}
