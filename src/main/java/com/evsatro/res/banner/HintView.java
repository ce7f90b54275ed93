/*
 * Contract for a position hint: initView sets count and start, setCurrent updates.
 */
package com.evsatro.res.banner;

public interface HintView {

    public void initView(int allCount, int currentPosition);

    public void setCurrent(int currentPosition);

}
