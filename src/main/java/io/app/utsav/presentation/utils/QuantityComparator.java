package io.app.utsav.presentation.utils;

import io.app.utsav.data.network.models.SelectedItems;

import java.util.Comparator;

/**
 * Treats every pair of SelectedItems as equal.
 */

public class QuantityComparator implements Comparator<SelectedItems> {
    @Override
    public int compare(SelectedItems selectedItems, SelectedItems t1) {
        // Always returns 0, so a stable sort using this comparator keeps the input order
        // unchanged.
        return 0;
    }
}
