/*
 * Orders TravelingEntity by rank, highest first: ranks 5 and 3 give 5 - 3 = 2, so 5 comes first.
 */
package com.ixralio.zhd.widget.stickheader;

import java.util.Comparator;

public class TravelingEntityComparator implements Comparator<TravelingEntity> {

    @Override
    public int compare(TravelingEntity leftEntity, TravelingEntity rightEntity) {
        return rightEntity.getRank() - leftEntity.getRank();
    }
}
