/*
 * Handles a click on a document row by calling one of three static handlers on
 * DocumentsAdapter.ViewHolder with the stored holder, the adapter and the clicked view.
 */
package biz.welrodor.app.ui.newfax.document;

import android.view.View;

public final class DocumentClickListener implements View.OnClickListener {
    public final int kind;
    public final DocumentsAdapter.ViewHolder holder;
    public final DocumentsAdapter adapter;

    /**
     * This constructor always sets kind 0, so listeners built with it call handleClick0; the
     * holder comes first here but second in the other constructor.
     */
    public DocumentClickListener(DocumentsAdapter.ViewHolder holder, DocumentsAdapter adapter) {
        this.kind = 0;
        this.holder = holder;
        this.adapter = adapter;
    }

    // Routes the click to the view holder handler selected by kind.
    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                DocumentsAdapter.ViewHolder.handleClick0(this.holder, this.adapter, it);
                return;
            case 1: {
                DocumentsAdapter adapter = this.adapter;
                DocumentsAdapter.ViewHolder.handleClick1(this.holder, adapter, it);
                return;
            }
            // Kind 2 and any value other than 0 and 1 reach handleClick2.
            default: {
                DocumentsAdapter adapter = this.adapter;
                DocumentsAdapter.ViewHolder.handleClick2(this.holder, adapter, it);
                return;
            }
        }
    }

    /**
     * Takes any selector: kind 0 routes clicks to handleClick0, kind 1 to handleClick1, and
     * anything else to handleClick2.
     */
    public DocumentClickListener(DocumentsAdapter adapter, DocumentsAdapter.ViewHolder holder, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.holder = holder;
    }
}
