/*
 * Builds a PagedScrollPane holding three 200-wide pages between two 50-wide spacers. It checks
 * where scrolling and snapping land, and that the change listener gets page indexes that count
 * real pages only.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.seltavik.game.GdxTestSupport;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Page indexes count the real pages only, not the spacers. */
public class PagedScrollPaneTest {

    @Test
    public void pageIndexSkipsSpacers() {
        GdxTestSupport.start();
        final List<Integer> shown = new ArrayList<Integer>();
        PagedScrollPane pane = new PagedScrollPane(new PagedScrollPane.OnPageChangeListener() {
            @Override
            public void onPageChange(int page) {
                shown.add(page);
            }
        }, true);
        // spacer 0-50, pages 50-250, 250-450, 450-650, spacer 650-700; the view is 300 wide
        pane.addEmptyPage(50);
        Actor[] pages = {new Actor(), new Actor(), new Actor()};
        for (Actor page : pages)
            pane.addPage(page, 200, 100);
        pane.addEmptyPage(50);
        pane.setSize(300, 100);
        pane.validate();

        // Page 2 spans 450 to 650; centring it in a 300-wide view gives 550 - 150 = 400.
        pane.scrollTo(pages[2]);
        assertEquals(400, pane.getScrollX(), 0.01f);

        pane.setScrollX(190);
        // 190 lies nearest page 1, whose centred scroll is 350 - 150 = 200.
        pane.scrollToPage();
        assertEquals(200, pane.getScrollX(), 0.01f);

        pane.setScrollX(10);
        // 10 snaps to page 0, centred at 150 - 150 = 0.
        pane.scrollToPage();
        assertEquals(0, pane.getScrollX(), 0.01f);

        // Each move reports the real page index, so the spacers never shift the numbers.
        assertEquals(Arrays.asList(2, 1, 0), shown);
    }
}
