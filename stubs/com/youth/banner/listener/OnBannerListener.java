// Stand-in for the banner library's click listener (com.youth.banner; no registry serves the library).
package com.youth.banner.listener;

/**
 * Hears a click on the banner's shown item, by its position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
