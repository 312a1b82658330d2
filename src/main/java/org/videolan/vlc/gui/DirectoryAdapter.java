/*
 * Groups the views of one list row into a single holder object.
 */
package org.videolan.vlc.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DirectoryAdapter {

    public static class DirectoryViewHolder {
        View layout;
        TextView title;
        TextView bfurl;
        TextView text;
        ImageView icon;
    }
}
