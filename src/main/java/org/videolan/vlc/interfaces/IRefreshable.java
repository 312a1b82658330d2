/*
 * Lets a caller ask an implementer, such as the list fragment, to reload its shown data.
 */
package org.videolan.vlc.interfaces;

public interface IRefreshable {
    public void refresh();
}
