/*
 * Tests ProjectStatusActivity, the list of construction updates for a project ID. One test loads
 * it from the server and checks rows, thumbnails, the "+N" overlay and the screens they open.
 * Another rebinds smaller rows to a four-image row in both ProjectStatusAdapter and
 * ConstructionUpdateAdapter. A third opens status from the detail screen with the server stopped,
 * so the rows must come from what the detail's load stored. Every test waits in rows() for the
 * list to be bound.
 */
package com.talvotix.ui.projects;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.ui.adapter.ConstructionUpdateAdapter;
import com.talvotix.ui.adapter.ProjectStatusAdapter;
import com.talvotix.ui.activity.ImageStatusGalleryPagerActivity;
import com.talvotix.ui.activity.ProjectDetailActivity;
import com.talvotix.ui.activity.ProjectStatusActivity;

import org.junit.Test;

/** Construction status: from the network, or from the cache when opened from the detail. */
public class ProjectStatusTest extends ProjectScreens {

    private static RecyclerView rows(Activity status) {
        RecyclerView rows = status.findViewById(R.id.rv_projects);
        // More than three laid-out rows is the sign the adapter is bound; it doesn't wait for
        // every row, since 101 has five updates.
        await(() -> rows.getChildCount() > 3);
        return rows;
    }

    @Test
    public void statusFromTheNetworkShowsRowsWithThumbnailsAndTheOverlay() throws Exception {
        Intent intent = new Intent().putExtra("PROJECT_ID", "101");
        ProjectStatusActivity status = launch(ProjectStatusActivity.class, intent);
        RecyclerView rows = rows(status);
        screenshot(status, "project-status");
        assertEquals("Talvotix Greens", text(status.findViewById(R.id.tv_proj_name)));
        assertEquals(5, rows.getAdapter().getItemCount());
        View four = rows.getChildAt(0);
        assertEquals("Tower A: 9th floor slab cast", text(four.findViewById(R.id.tv_sub_proj_name)));
        // Row 0 holds four images and shows the overlay reading "+2"; row 1, with three, has no
        // overlay, and row 2 hides its third slot.
        assertEquals(View.VISIBLE, four.findViewById(R.id.rl_blue_tint).getVisibility());
        assertEquals("+2", text(four.findViewById(R.id.tv_remaining_imgs)));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.rl_blue_tint).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.rl_proj_img_3).getVisibility());

        // The second thumbnail opens the status image pager at position 1, and the overlay opens
        // the grid with all four images.
        Intent second = tap(four.findViewById(R.id.iv_proj_img_2));
        assertEquals(ImageStatusGalleryPagerActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(1, second.getIntExtra("POSITION_KEY", 0));
        four.findViewById(R.id.rl_blue_tint).performClick();
        Activity grid = follow(status);
        assertEquals(4, ((RecyclerView) grid.findViewById(R.id.rv_photo_gallery)).getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRowReboundWithMoreImagesShowsItsThumbnailsAndTheOverlay() {
        ProjectStatusActivity status = launch(ProjectStatusActivity.class, new Intent().putExtra("PROJECT_ID", "101"));
        RecyclerView rows = rows(status);
        ProjectStatusAdapter statusRows = (ProjectStatusAdapter) rows.getAdapter();
        // The status list and the home's list of the same updates; rows 1 and 3 hold three and one image, row 0 four.
        RecyclerView.Adapter[] lists = {statusRows, new ConstructionUpdateAdapter(status, statusRows.getItems(), null)};
        // Each row is bound first to an update with fewer images and then rebound to row 0's four,
        // as recycling does. Every view the smaller update hid must be visible again, in both
        // adapters.
        for (RecyclerView.Adapter list : lists) {
            for (int fewer : new int[] {1, 3}) {
                // The status list is passed only as the parent that createViewHolder needs for
                // inflation.
                RecyclerView.ViewHolder row = list.createViewHolder(rows, list.getItemViewType(fewer));
                list.bindViewHolder(row, fewer);
                list.bindViewHolder(row, 0);
                for (int id : new int[] {R.id.iv_proj_img_2, R.id.rl_proj_img_3, R.id.rl_blue_tint}) {
                    assertEquals(View.VISIBLE, row.itemView.findViewById(id).getVisibility());
                }
            }
        }
    }

    @Test
    public void statusFromTheDetailReadsTheCache() throws Exception {
        // The detail loads while the server runs, and the server is then stopped. The status
        // screen opened from the detail's toolbar can therefore only show what was stored during
        // the detail's load: five rows and the project name.
        ProjectDetailActivity detail = detail("101");
        server.stop();
        detail.findViewById(R.id.tv_toolbar_about).performClick();
        Activity status = follow(detail);
        assertEquals(5, rows(status).getAdapter().getItemCount());
        assertEquals("Talvotix Greens", text(status.findViewById(R.id.tv_proj_name)));
    }
}
