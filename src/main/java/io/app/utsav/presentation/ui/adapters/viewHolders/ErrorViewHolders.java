/*
 * Placeholder row holder that binds no child views and only wraps the item view it receives.
 */
package io.app.utsav.presentation.ui.adapters.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ErrorViewHolders extends RecyclerView.ViewHolder {
  private String TAG = this.getClass().getName();

  public ErrorViewHolders(View itemView) {
    super(itemView);
  }
}
