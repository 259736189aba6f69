package com.bigkoo.convenientbanner.listener;

/**
 * Replacement for the ConvenientBanner library's item click listener (library not served here).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
