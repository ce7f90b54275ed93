/*
 * Callback that receives the index of a clicked item.
 */
package com.evsatro.res.banner;

public interface OnItemClickListener {
    void onItemClick(int position);
}
