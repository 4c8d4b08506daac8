/*
 * Maps three layout manager kinds to two integer values, a and b, chosen from the given layout
 * manager. Where a value depends on orientation, the manager is cast to the class its constant
 * expects, so a mismatched manager throws ClassCastException.
 */
package com.pelbetec.gesturerecycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

enum class LayoutFlags {
    LINEAR {
        // GridLayoutManager extends LinearLayoutManager, so a grid manager also passes this cast.
        override fun a(layout: RecyclerView.LayoutManager) = if ((layout as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) 12 else 3
        override fun b(layout: RecyclerView.LayoutManager) = if ((layout as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) 1 else 8
    },
    GRID {
        // Returns 15 without reading the manager, so no cast happens here.
        override fun a(layout: RecyclerView.LayoutManager) = 15
        override fun b(layout: RecyclerView.LayoutManager) = if ((layout as GridLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) 3 else 8
    },
    STAGGERED {
        override fun a(layout: RecyclerView.LayoutManager) = 15
        // Staggered orientation is read from StaggeredGridLayoutManager, but the result is picked
        // the same way as for GRID.
        override fun b(layout: RecyclerView.LayoutManager) = if ((layout as StaggeredGridLayoutManager).orientation == StaggeredGridLayoutManager.HORIZONTAL) 3 else 8
    };

    abstract fun a(layout: RecyclerView.LayoutManager): Int
    abstract fun b(layout: RecyclerView.LayoutManager): Int
}
