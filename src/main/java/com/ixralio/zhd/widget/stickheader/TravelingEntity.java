/*
 * Holds one integer rank, which starts at 0 and is read and written through its accessors.
 */
package com.ixralio.zhd.widget.stickheader;

/**
 * 排序用实体(见 TravelingEntityComparator)
 */
public class TravelingEntity {
    private int rank;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
