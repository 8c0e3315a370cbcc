package com.seltavik.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Timer;
import com.seltavik.game.ev.interfaces.AndroidCall;
import com.seltavik.game.ev.screen.HomeScreen;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

/**
 * A headless libGDX application for tests. It runs no loop of its own: the test thread renders and runs
 * what was posted with Gdx.app.postRunnable (runPosted()). Gdx.gl is a stand-in GL20 on which shaders
 * compile, so SpriteBatch, Stage and textures work; Gdx.graphics reports a WIDTH x HEIGHT screen and 1/60 s
 * per frame; Gdx.input keeps the input processor a screen hands it. Call start() before anything touches EvConstant.
 * <p>
 * The game itself: install(dir) gives it a first start's data in dir (Gdx.files.local, the databases the
 * providers open, the preferences), launch(phone) starts a GdxLauncher as the phone does, render(...) plays
 * frames with the game's timers kept on the frames' clock, find(name) and tap(actor) reach the screen's actors.
 */
public final class GdxTestSupport {

    public static final int WIDTH = 480, HEIGHT = 800;
    public static final String PREFERENCES = "gamePreference";

    private static HeadlessApplication app;
    /** Where Gdx.files.local points; null for the working directory. */
    private static File localDir;
    /** The real time of the last advanceTimers, in milliseconds. */
    private static long lastAdvance;

    private GdxTestSupport() {
    }

    /** Starts the application, or starts it again if another one took its place in Gdx.app. */
    public static HeadlessApplication start() {
        // Gdx.app is static. A test that made its own application replaces it, and this one is
        // then built again.
        if (app == null || Gdx.app != app) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // Negative: the application's own thread renders nothing, so frames come only from
            // render() here.
            config.updatesPerSecond = -1;
            try {
                // preferences live under user.home: keep them in a temporary folder
                config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                        .relativize(Files.createTempDirectory("prefs")) + "/";
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // An empty listener, because the GdxLauncher is created and rendered by hand in
            // launch() and render().
            app = new HeadlessApplication(new ApplicationAdapter() {}, config);
            // A fixed size and frame time keep layouts and animations the same on every run.
            Gdx.graphics = new MockGraphics() {
                @Override
                public int getWidth() {
                    return WIDTH;
                }

                @Override
                public int getHeight() {
                    return HEIGHT;
                }

                @Override
                public float getDeltaTime() {
                    return 1 / 60f;
                }
            };
            Gdx.gl = Gdx.gl20 = mockGl();
            // Kept here so stages() can read back the processor a screen set.
            Gdx.input = new MockInput() {
                private InputProcessor processor;

                @Override
                public void setInputProcessor(InputProcessor processor) {
                    this.processor = processor;
                }

                @Override
                public InputProcessor getInputProcessor() {
                    return processor;
                }
            };
            // A spy: every call stays real except local() and getExternalStoragePath, which follow
            // localDir once install() sets it.
            Gdx.files = spy(Gdx.files);
            // doAnswer().when() stubs the spy without running the real method. With localDir
            // /tmp/a, local("x.db") becomes the absolute /tmp/a/x.db.
            doAnswer(call -> localDir == null ? call.callRealMethod()
                    : Gdx.files.absolute(new File(localDir, (String) call.getArgument(0)).getPath()))
                    .when(Gdx.files).local(anyString());
            // This is dir/external/, the same folder phone(dir) gives as its external storage.
            doAnswer(call -> localDir == null ? call.callRealMethod() : new File(localDir, "external").getPath() + "/")
                    .when(Gdx.files).getExternalStoragePath();
        }
        return app;
    }

    /** Runs what was posted with Gdx.app.postRunnable. */
    public static void runPosted() {
        // They run on the calling thread, here the test's.
        app.executeRunnables();
    }

    /**
     * The data of a first start on a phone whose app storage is dir: Gdx.files.local points there, the providers
     * forget their open databases (they make them afresh there when next asked), the preferences are emptied and
     * GdxLauncher's statics are back at their first values.
     */
    @SuppressWarnings("unchecked")
    public static void install(File dir) {
        start();
        // nothing a game started before may go on: its posted runnables, its timers, a screen change on its way
        Array<Runnable> posted = (Array<Runnable>) get(HeadlessApplication.class, app, "runnables");
        // postRunnable adds to this array under the same lock.
        synchronized (posted) {
            posted.clear();
        }
        // timers() returns a copy of the list; clear drops every task still scheduled.
        for (Timer timer : timers())
            timer.clear();
        set(EvActions.class, EvActions.getInstance(), "screenChangePending", false);
        // Set before the providers are dropped, so when they next open their databases it is
        // through Gdx.files.local, now dir.
        localDir = dir;
        for (Class<?> provider : new Class<?>[]{GameDbProvider.class, UserDBProvider.class, StaticObjectProvider.class})
            set(provider, null, "ourInstance", null);
        // Flushed empty so that the file launch() reads again is empty too.
        Gdx.app.getPreferences(PREFERENCES).clear();
        Gdx.app.getPreferences(PREFERENCES).flush();
        // These statics outlive a test in the same JVM, so they go back to their first values
        // here.
        GdxLauncher.toggleInterstitialAd = true;
        GdxLauncher.dracoinPurchaseSequenceValue = "";
        GdxLauncher.ADFREE_ALERT_INCREMENTER = 0;
        GdxLauncher.SHOW_PERMISSON_ALERT_GAMEPLAY = 0;
        GdxLauncher.SHOW_PERMISSON_ALERT_EDUBANK_DETAIL = 0;
    }

    /**
     * A phone with no ad network and no store, its external storage dir/external (where Gdx.files puts it too),
     * its app's external files under Android/data/com.seltavik.game/files there.
     */
    public static AndroidCall phone(File dir) {
        AndroidCall phone = mock(AndroidCall.class);
        // With dir /tmp/t, storage is /tmp/t/external and files is
        // /tmp/t/external/Android/data/com.seltavik.game/files.
        File storage = new File(dir, "external"), external = new File(storage, "Android/data/com.seltavik.game/files");
        external.mkdirs();
        when(phone.getExternalFilesDir()).thenReturn(external.getPath());
        when(phone.getExternalStorageDir()).thenReturn(storage.getPath());
        when(phone.getAppVersionCode()).thenReturn(1);
        // Every connection check reports online.
        when(phone.isNetConnected(anyString(), anyBoolean())).thenReturn(true);
        when(phone.getAppPackageName()).thenReturn("com.seltavik.game");
        return phone;
    }

    /** The image of that name among the trivia images the game unpacks on a thread of its own, once it is there. */
    public static File unpackedImage(AndroidCall phone, String name) throws InterruptedException {
        File image = new File(phone.getExternalFilesDir(), "game_images/" + name);
        // Waits at most 200 × 10 ms = 2 s. The file is returned whether or not it appeared, for
        // the caller to check.
        for (int wait = 0; wait < 200 && !image.exists(); wait++)
            Thread.sleep(10);
        return image;
    }

    /**
     * Starts the game as the phone does, reading the preferences from disk as after a restart, and renders
     * it until the home screen shows.
     */
    @SuppressWarnings("unchecked")
    public static GdxLauncher launch(AndroidCall phone) {
        start();
        ((ObjectMap<String, ?>) get(HeadlessApplication.class, app, "preferences")).remove(PREFERENCES);
        GdxLauncher launcher = new GdxLauncher(phone, "com.seltavik.game", -1);
        // create() is called by hand, since the application's listener is empty.
        launcher.create();
        renderUntil(launcher, HomeScreen.class);
        return launcher;
    }

    /** Plays frames: the game's timers move on by a frame's time, what was posted runs, the launcher renders. */
    public static void render(GdxLauncher launcher, int frames) {
        for (int frame = 0; frame < frames; frame++) {
            // In integer ms, 1000 / 60 is 16, against a delta of 1/60 s. So 60 frames move the
            // timers 960 ms while the game counts 1 s.
            advanceTimers(1000 / 60);
            // Timers go first, so tasks due this frame are posted and run before the frame
            // renders.
            runPosted();
            launcher.render();
        }
    }

    /** Plays frames for that many seconds. */
    public static void play(GdxLauncher launcher, float seconds) {
        // For example, 2.5 s gives 150 frames.
        render(launcher, Math.round(seconds * 60));
    }

    /** Plays frames until the launcher shows a screen of that class (at most two minutes of game time). */
    public static <T extends Screen> T renderUntil(GdxLauncher launcher, Class<T> screenClass) {
        // Checked before each frame, so no frame is played if the screen already shows.
        for (int frame = 0; frame < 7200 && !screenClass.isInstance(launcher.getScreen()); frame++)
            render(launcher, 1);
        // Asserted after the loop so that a timeout names the screen shown instead.
        assertTrue("expected " + screenClass.getSimpleName() + ", shown " + launcher.getScreen(),
                screenClass.isInstance(launcher.getScreen()));
        return screenClass.cast(launcher.getScreen());
    }

    /** The stages the current screen hands to Gdx.input, in the order they receive input. */
    public static List<Stage> stages() {
        List<Stage> stages = new ArrayList<Stage>();
        InputProcessor processor = Gdx.input.getInputProcessor();
        // Takes a lone Stage, or the stages inside a multiplexer in its order; other processors
        // are passed over.
        if (processor instanceof Stage)
            stages.add((Stage) processor);
        else if (processor instanceof InputMultiplexer)
            for (InputProcessor each : ((InputMultiplexer) processor).getProcessors())
                if (each instanceof Stage)
                    stages.add((Stage) each);
        return stages;
    }

    /** The actor of that name on the current screen's stages, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Actor> T find(String name) {
        for (Stage stage : stages()) {
            // The first stage with a match wins, so a name on an earlier stage hides the same name
            // on a later one.
            Actor actor = stage.getRoot().findActor(name);
            if (actor != null)
                return (T) actor;
        }
        return null;
    }

    /** The first actor of that class on the current screen's stages, or null. */
    public static <T extends Actor> T find(Class<T> type) {
        for (Stage stage : stages()) {
            T found = find(stage.getRoot(), type);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The first actor of that class among the group's descendants, or null. */
    public static <T extends Actor> T find(Group group, Class<T> type) {
        for (Actor actor : group.getChildren()) {
            // Depth first, a parent before its children.
            if (type.isInstance(actor))
                return type.cast(actor);
            T found = actor instanceof Group ? find((Group) actor, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /** The actors of that name on the current screen's stages. */
    public static List<Actor> findAll(String name) {
        List<Actor> found = new ArrayList<Actor>();
        for (Stage stage : stages())
            collect(stage.getRoot().getChildren(), name, found);
        return found;
    }

    private static void collect(Array<Actor> actors, String name, List<Actor> found) {
        for (Actor actor : actors) {
            // A match is still searched inside, so nested actors of the same name are found too.
            if (name.equals(actor.getName()))
                found.add(actor);
            if (actor instanceof Group)
                collect(((Group) actor).getChildren(), name, found);
        }
    }

    /**
     * Taps the actor as a finger would: touch down and up at its centre. Nothing reaches an actor that is
     * hidden, covered by a dialog, on no stage that Gdx.input feeds, or not touchable itself or through a parent;
     * on an actor that only lets its children be touched, the finger lands on its first child and the touch
     * bubbles up to the actor.
     */
    public static void tap(Actor actor) {
        assertTrue("no actor to tap", actor != null);
        Actor target = actor;
        // A childrenOnly group with no children stays the target and then fails the enabled check
        // below.
        while (target.getTouchable() == Touchable.childrenOnly && target instanceof Group && ((Group) target).hasChildren())
            target = ((Group) target).getChildren().first();
        // Each ancestor must be visible and not disabled. Only the target itself must be fully
        // enabled, since childrenOnly is enough on a parent.
        for (Actor each = target; each != null; each = each.getParent())
            assertTrue("not tappable: " + actor, each.isVisible() && each.getTouchable() != Touchable.disabled
                    && (each != target || target.getTouchable() == Touchable.enabled));
        assertTrue("not on a stage that takes input: " + actor, stages().contains(target.getStage()));
        Window cover = modalAbove(target);
        assertTrue("covered by " + cover, cover == null);
        // The centre in stage coordinates, as the Stage would report a real touch.
        Vector2 centre = target.localToStageCoordinates(new Vector2(target.getWidth() / 2, target.getHeight() / 2));
        // Fired straight at the target, so Stage.hit is never asked and the checks above stand in
        // for it. fire() also carries the event through the parents.
        for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(target.getStage());
            event.setStageX(centre.x);
            event.setStageY(centre.y);
            event.setPointer(0);
            event.setButton(0);
            target.fire(event);
        }
    }

    /**
     * The modal window (a dialog) that would take a touch meant for the actor: one shown above it on its stage,
     * or on a stage that gets the input before the actor's stage.
     */
    private static Window modalAbove(Actor actor) {
        Actor top = actor;
        // Climbs to the ancestor that is a direct child of the stage root; its index places it
        // among the stage's actors.
        while (top.getParent() != actor.getStage().getRoot())
            top = top.getParent();
        for (Stage stage : stages()) {
            Array<Actor> actors = stage.getActors();
            // On the actor's own stage, only actors after it count, since they are drawn above it.
            // On a stage before it, every actor counts.
            for (int index = stage == actor.getStage() ? actors.indexOf(top, true) + 1 : 0; index < actors.size; index++)
                if (actors.get(index) instanceof Window && ((Window) actors.get(index)).isModal()
                        && actors.get(index).isVisible() && actors.get(index).getTouchable() == Touchable.enabled)
                    return (Window) actors.get(index);
            // Stages after this one get the input later, so they cannot cover the actor.
            if (stage == actor.getStage())
                break;
        }
        return null;
    }

    /** Taps the actor of that name on the current screen. */
    public static void tap(String name) {
        Actor actor = find(name);
        assertTrue("no actor named " + name, actor != null);
        tap(actor);
    }

    /**
     * Moves every scheduled game timer (libGDX Timer) on by that many milliseconds of game time and posts the
     * tasks due. The timers keep to this clock only: the real time since the last call is given back to them,
     * and their own thread is held paused.
     */
    private static void advanceTimers(long millis) {
        // threadLock is the lock the timer thread updates under, so that thread cannot run between
        // these steps.
        synchronized (get(Timer.class, null, "threadLock")) {
            // realTime is 0 on the first call, when there is nothing to give back.
            long now = System.nanoTime() / 1000000, realTime = lastAdvance == 0 ? 0 : now - lastAdvance;
            lastAdvance = now;
            Object thread = get(Timer.class, null, "thread");
            // A non-zero pauseTimeMillis keeps the timer thread from updating timers itself; it is
            // refreshed to now on each frame.
            if (thread != null)
                set(thread.getClass(), thread, "pauseTimeMillis", now);
            for (Timer timer : timers()) {
                // delay moves every task later. With 40 ms of real time and a 16 ms frame, this is
                // delay(24): the clock moved 40 and the tasks 24, so each task is 16 ms nearer.
                timer.delay(realTime - millis);
                try {
                    // Posts the due tasks through Gdx.app.postRunnable; 5000 is the longest wait
                    // it would report.
                    UPDATE.invoke(timer, now, 5000L);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Timer.update(now, wait): posts the tasks due. */
    private static final java.lang.reflect.Method UPDATE;

    static {
        try {
            // Looked up once and opened, as update is not public.
            UPDATE = Timer.class.getDeclaredMethod("update", long.class, long.class);
            UPDATE.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The timers that run, a copy of their thread's list. */
    @SuppressWarnings("unchecked")
    private static Array<Timer> timers() {
        synchronized (get(Timer.class, null, "threadLock")) {
            Object thread = get(Timer.class, null, "thread");
            // No thread gives an empty list. The copy lets callers loop over it while tasks change
            // the thread's own list.
            return thread == null ? new Array<Timer>() : new Array<Timer>((Array<Timer>) get(thread.getClass(), thread, "instances"));
        }
    }

    /**
     * owner is null for a static field. Any reflection failure becomes an IllegalStateException,
     * so the test fails at once.
     */
    private static Object get(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, Object owner, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A stand-in GL20 on which shaders compile: non-zero ids from glCreateShader/glCreateProgram, status 1
     * written for glGetShaderiv/glGetProgramiv compile and link status, 0 or nothing for every other call.
     * Textures get the id 1 from glGenTexture, so that a disposed one shows it by its id going back to 0.
     * (A proxy rather than a Mockito mock: Mockito records each of the millions of calls a game makes.)
     */
    private static GL20 mockGl() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "glCreateShader":
                case "glCreateProgram":
                case "glGenTexture":
                    return 1;
                case "glGetShaderiv":
                case "glGetProgramiv":
                    // args[1] is pname and args[2] is the buffer the status is written to, at
                    // index 0.
                    int pname = (Integer) args[1];
                    ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                default:
                    // A proxy may not return null for a primitive return type, so int, boolean and
                    // float calls get their zero.
                    Class<?> type = method.getReturnType();
                    return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false
                            : type == float.class ? (Object) 0f : type == String.class ? "" : null;
            }
        });
    }
}
