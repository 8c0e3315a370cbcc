package com.seltavik.game.ev.utility;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.utils.Array;

/**
 * A scroll pane of pages, in a row (horizontal, the default) or in a column. When a drag or fling
 * ends it scrolls to the nearest page, centred in the view, and tells the listener the page's index.
 * Empty pages are spacers: they hold no actor, so the page index does not count them.
 */
public class PagedScrollPane extends ScrollPane {

    public interface OnPageChangeListener {
        void onPageChange(int page);
    }

    private Table content;
    private OnPageChangeListener onPageChangeListener;
    private boolean scrollHorizontal;
    private boolean wasPanDragFling = false;
    private int currentPage = 0;

    // a page added with addPage(Actor) is as wide as the pane
    private final Value paneWidth = new Value() {
        @Override
        public float get(Actor context) {
            return getScrollWidth();
        }
    };

    public PagedScrollPane() {
        this(null, false);
    }

    /**
     * @param onPageChangeListener told the page's index whenever another page is scrolled to
     * @param centerPages          not used: pages are always centred
     */
    public PagedScrollPane(OnPageChangeListener onPageChangeListener, boolean centerPages) {
        super(new Table());
        content = (Table) getActor();
        this.onPageChangeListener = onPageChangeListener;
        setScrollHorizontal(true);
    }

    public void setScrollHorizontal(boolean scrollHorizontal) {
        this.scrollHorizontal = scrollHorizontal;
        setScrollingDisabled(!scrollHorizontal, scrollHorizontal);
    }

    public Table getContentTable() {
        return content;
    }

    public void setPageSpacing(float pageSpacing) {
        content.defaults().space(pageSpacing);
    }

    /**
     * Adds a page as large as the pane.
     */
    public void addPage(Actor page) {
        content.add(page).width(paneWidth).expandY().fill();
    }

    public void addPage(Actor page, float width, float height) {
        content.add(page).width(width).height(height);
    }

    /**
     * Adds a spacer; it is not a page of its own.
     */
    public void addEmptyPage(float width) {
        content.add().width(width);
    }

    /**
     * Adds a page as wide as the pane; the caller starts a new row of the content table between pages.
     */
    public void addPageVerticle(Actor page) {
        content.add(page).expandX().fill();
    }

    @Override
    public void layout() {
        // pages as wide as the pane follow the pane's size
        content.invalidate();
        super.layout();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isPanning() || isDragging() || isFlinging()) {
            wasPanDragFling = true;
        } else if (wasPanDragFling) {
            wasPanDragFling = false;
            if (scrollHorizontal)
                scrollToPage();
            else
                scrollToPageVerticle();
        }
    }

    /**
     * Scrolls to the page nearest to the view's centre (horizontal).
     */
    public void scrollToPage() {
        scrollToNearestPage(true);
    }

    /**
     * Scrolls to the page nearest to the view's centre (vertical).
     */
    public void scrollToPageVerticle() {
        scrollToNearestPage(false);
    }

    /**
     * Scrolls to the given page.
     */
    public void scrollTo(Actor page) {
        showPage(content.getChildren().indexOf(page, true), scrollHorizontal);
    }

    private void scrollToNearestPage(boolean horizontal) {
        Array<Actor> pages = content.getChildren();
        float viewCentre = horizontal ? getScrollX() + getScrollWidth() / 2 : getScrollY() + getScrollHeight() / 2;
        int nearestPage = -1;
        float nearestDistance = 0;
        for (int page = 0; page < pages.size; page++) {
            float distance = Math.abs(getPageCentre(pages.get(page), horizontal) - viewCentre);
            if (nearestPage == -1 || distance < nearestDistance) {
                nearestPage = page;
                nearestDistance = distance;
            }
        }
        if (nearestPage != -1)
            showPage(nearestPage, horizontal);
    }

    private void showPage(int page, boolean horizontal) {
        float pageCentre = getPageCentre(content.getChildren().get(page), horizontal);
        if (horizontal)
            setScrollX(MathUtils.clamp(pageCentre - getScrollWidth() / 2, 0, getMaxX()));
        else
            setScrollY(MathUtils.clamp(pageCentre - getScrollHeight() / 2, 0, getMaxY()));
        if (page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null)
                onPageChangeListener.onPageChange(page);
        }
    }

    /**
     * Centre of the page in scroll coordinates (y counts from the top).
     */
    private float getPageCentre(Actor page, boolean horizontal) {
        if (horizontal)
            return page.getX() + page.getWidth() / 2;
        return content.getHeight() - page.getY() - page.getHeight() / 2;
    }
}
