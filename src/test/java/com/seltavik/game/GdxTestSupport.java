package com.seltavik.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import org.mockito.AdditionalAnswers;
import org.mockito.stubbing.Answer;

import java.nio.IntBuffer;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * A headless libGDX application for tests. It runs no loop of its own: the test thread renders and runs
 * what was posted with Gdx.app.postRunnable (runPosted()). Gdx.gl is a Mockito mock of GL20 on which shaders
 * compile, so SpriteBatch, Stage and textures work; Gdx.graphics reports a WIDTH x HEIGHT screen and 1/60 s
 * per frame. Call start() before anything touches EvConstant.
 */
public final class GdxTestSupport {

    public static final int WIDTH = 480, HEIGHT = 800;

    private static HeadlessApplication app;

    private GdxTestSupport() {
    }

    /** Starts the application, or starts it again if another one took its place in Gdx.app. */
    public static HeadlessApplication start() {
        if (app == null || Gdx.app != app) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            app = new HeadlessApplication(new ApplicationAdapter() {}, config);
            Graphics graphics = mock(Graphics.class, AdditionalAnswers.delegatesTo(Gdx.graphics));
            doReturn(WIDTH).when(graphics).getWidth();
            doReturn(HEIGHT).when(graphics).getHeight();
            doReturn(1 / 60f).when(graphics).getDeltaTime();
            Gdx.graphics = graphics;
            Gdx.gl = Gdx.gl20 = mockGl();
        }
        return app;
    }

    /** Runs what was posted with Gdx.app.postRunnable. */
    public static void runPosted() {
        app.executeRunnables();
    }

    private static GL20 mockGl() {
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // compile and link status 1; 0 for everything else (no active attributes or uniforms)
        Answer<Void> status = call -> {
            int pname = call.getArgument(1);
            ((IntBuffer) call.getArgument(2)).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        };
        doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        return gl;
    }
}
