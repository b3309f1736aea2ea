/*
 * One countdown entry serves both as a Room row and as a multi-type list item. Its stored columns
 * come from the public fields. The header flag is excluded from storage and only switches the item
 * type, so the same record can show as the header card or as a normal row.
 */
package com.quarevex.djsmf.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A countdown-day event, stored in Room "thingsData". The flags are public fields with is-getters,
 * so callers reach them as top / isTop and canNotClick / isCanNotClick alike.
 */
@Entity(tableName = "things_record")
public class ThingsRecord implements Serializable, MultiItemEntity {
    // The big header card uses the adapter's default layout; every other row is this type.
    public static final int TYPE_ROW = 2;

    /**
     * With autoGenerate, inserting a record whose id is 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    // Target date, epoch milliseconds.
    public long time;
    public String things;
    public int classify;
    // Repeat option 1..5.
    public int restart = 5;
    public boolean top;
    public boolean canNotClick;
    // Set only on the copy shown as the header card; never stored.
    @Ignore
    public boolean header;

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isCanNotClick() {
        return canNotClick;
    }

    public void setCanNotClick(boolean canNotClick) {
        this.canNotClick = canNotClick;
    }

    @Override
    public int getItemType() {
        // A copy with header set gives 0, and any other record gives 2.
        return header ? 0 : TYPE_ROW;
    }
}
