package com.seltavik.game.ev.utility;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.GdxTestSupport;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.screen.HomeScreen;
import com.seltavik.game.ev.screen.LevelsScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedStatic;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

/** Screen changes: one change however often it is asked for, the old screen disposed. */
public class EvActionsTest {

    /** A screen that only counts its disposals; its stage is the one the screen base class makes. */
    static class FakeScreen extends AbstractScreen {
        /**
         * Counts the calls to dispose() made by the screen change.
         */
        int disposed;

        FakeScreen(GdxLauncher launcher) {
            super(launcher);
        }

        /**
         * Exposes the stage the base class made, so the fade can be driven frame by frame.
         */
        Stage getStage() {
            return stage;
        }

        @Override public void update(float delta) {}
        @Override public void loadAssets() {}
        @Override public void initializeAssets() {}
        @Override public void initializeRandomIconBgColor() {}
        @Override public void show() {}
        @Override public void render(float delta) {}
        @Override public void pause() {}
        @Override public void resume() {}
        @Override public void hide() {}
        @Override public void dispose() { disposed++; }
    }

    private MockedStatic<EvWidget> evWidget;
    private GdxLauncher launcher;

    @Before
    public void setUp() {
        // Gdx must be started before the screens' base class builds a stage.
        GdxTestSupport.start();
        // screens take their skin from EvWidget, which needs the launcher's loaded skin atlas: hand them none
        evWidget = mockStatic(EvWidget.class);
        // While this static mock is open, getInstance() returns a mock. It is thread-bound and
        // must be closed in tearDown, or later tests on this thread keep it.
        evWidget.when(EvWidget::getInstance).thenReturn(mock(EvWidget.class));
        // The mocked launcher records which screens setScreen() receives.
        launcher = mock(GdxLauncher.class);
    }

    @After
    public void tearDown() {
        evWidget.close();
    }

    @Test
    public void oneChangeHoweverOftenAsked() {
        FakeScreen screen = new FakeScreen(launcher);
        Stage stage = screen.getStage();
        // The first request, LEVELS, must be the only change made.
        EvActions.getInstance().setScreenEndAction(screen, launcher, stage, GdxLauncher.STATE.LEVELS, 0.4f);
        // asked again every frame while the stage fades out, and after the change has been posted
        for (int frame = 0; frame < 10; frame++) {
            EvActions.getInstance().setScreenEndAction(screen, launcher, stage, GdxLauncher.STATE.HOME, 0.4f);
            // Ten frames of 0.1 s make 1 s, longer than the 0.4 s fade, so the HOME requests also
            // come after the change has been posted.
            stage.act(0.1f);
        }
        // The screen change runs as posted work, so nothing is set until this runs.
        GdxTestSupport.runPosted();

        verify(launcher, times(1)).setScreen(any(LevelsScreen.class));
        verify(launcher, never()).setScreen(any(HomeScreen.class));
        assertEquals(1, screen.disposed);

        // once the change has happened, the next one is taken
        FakeScreen next = new FakeScreen(launcher);
        // With no stage there is no fade, so the change goes straight to the posted queue.
        EvActions.getInstance().setScreenEndAction(next, launcher, null, GdxLauncher.STATE.HOME, 0.4f);
        GdxTestSupport.runPosted();
        verify(launcher, times(1)).setScreen(any(HomeScreen.class));
        assertEquals(1, next.disposed);
    }

    @Test
    public void noStageChangesOnTheNextFrame() {
        FakeScreen screen = new FakeScreen(launcher);
        EvActions.getInstance().setScreenEndAction(screen, launcher, null, GdxLauncher.STATE.LEVELS, 0.4f);
        // Nothing changes until the posted work runs.
        verify(launcher, never()).setScreen(any(LevelsScreen.class));

        GdxTestSupport.runPosted();
        verify(launcher, times(1)).setScreen(any(LevelsScreen.class));
        assertEquals(1, screen.disposed);
    }
}
