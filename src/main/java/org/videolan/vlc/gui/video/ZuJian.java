/*
 * Row view holder that PdAdapter caches in each row's tag.
 */
package org.videolan.vlc.gui.video;

import android.widget.TextView;

public final class ZuJian {

	public TextView title;
	public TextView url;
	public TextView desc;
}
