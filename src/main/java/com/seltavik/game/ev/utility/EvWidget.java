/*
 * Builds libGDX scene2d widgets (buttons, text buttons, images, labels, groups, scroll panes) and
 * table cells, plus helpers that cut and join texture regions for frame sequences. Most size and
 * position arguments are divisors rather than pixels: the EvConstant screen dimension is divided
 * by the factor, so a factor of 4 yields a quarter of the screen, and most builders truncate the
 * result to an int. Callers go through the one eagerly created instance. Each method works only on
 * its arguments, so no state carries from one call to the next. Skin-based buttons clear the up
 * and down drawables of the style they get from the skin, so only the actors stacked inside them
 * are drawn.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;

public class EvWidget {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static EvWidget ourInstance = new EvWidget();

    public static EvWidget getInstance() {
        return ourInstance;
    }

    /**
     * Private so that ourInstance stays the only instance.
     */
    private EvWidget() {
    }

    //==================================================Button====================================================================

    public Button createButton(Texture tx) {

        // Up and down both draw the whole of tx, so the button looks the same when it is pressed.
        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(new TextureRegion(tx));
        buttonStyle.down = new TextureRegionDrawable(new TextureRegion(tx));

        return new Button(buttonStyle);
    }

    /**
     * The drawable becomes the button background through this constructor. childImage sits in a
     * Stack cell that expands and fills, so it is stretched to the button's size.
     */
    public Button createButton(Drawable drawable, Image childImage) {
        Button button = new Button(drawable);
        button.stack(childImage).expand().fill();
        return button;
    }
    
    public Button createButton(Texture tx, String buttonName, ClickListener clickListener) {

        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(new TextureRegion(tx));
        buttonStyle.down = new TextureRegionDrawable(new TextureRegion(tx));

        Button button = new Button(buttonStyle);
        // The name can later be read with getName or matched with Group.findActor. It is set
        // before the listener is attached, so the name is already in place by the time any event
        // reaches the listener.
        button.setName(buttonName);
        button.addListener(clickListener);
        // row() closes the current table row, so any cell added to this button afterwards starts a
        // new row.
        button.row();

        return button;
    }

    public Button createButton(Texture tx, float sizeWidthFactor, float sizeHeightFactor, String buttonName, ClickListener clickListener) {

        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(new TextureRegion(tx));
        buttonStyle.down = new TextureRegionDrawable(new TextureRegion(tx));

        Button button = new Button(buttonStyle);
        button.setName(buttonName);
        button.addListener(clickListener);

        // Each side is the screen dimension divided by its factor, then truncated. If the width
        // constant were 1280, a sizeWidthFactor of 4 would give 320 pixels. A factor of 0 divides
        // a float by zero, and the cast then turns the resulting infinity into Integer.MAX_VALUE.
        button.setSize((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthFactor),
                (int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / sizeHeightFactor));

        return button;
    }

    public Button createButton(Texture tx, String buttonName, float sizeWidthFactor, float sizeHeightFactor, float posWidthFactor, float posHeightFactor, ClickListener clickListener) {

        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(new TextureRegion(tx));
        buttonStyle.down = new TextureRegionDrawable(new TextureRegion(tx));

        Button button = new Button(buttonStyle);
        button.setName(buttonName);
        button.addListener(clickListener);

        button.setSize((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthFactor),
                (int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / sizeHeightFactor));

        // x is the point W/posWidthFactor minus half the button width, so that point becomes the
        // button's horizontal centre, while y is its bottom edge. With a 1280 width, a factor of 2
        // and a 320-wide button, x is 640 - 160 = 480. setSize has to run first because getWidth
        // is read here.
        button.setPosition((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / posWidthFactor) - (button.getWidth() / 2.0f),
                (int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / posHeightFactor));

        return button;
    }

    public Button createButton(Skin skin) {

        // Button(skin) picks up the skin's default ButtonStyle. Its up and down drawables are then
        // nulled on the style the button returns, so the button paints no background of its own.
        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        return button;
    }

    public Button createButton(Skin skin, Texture tx) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        // A new Image wraps tx and, through the expanded and filled stack cell, covers the whole
        // button.
        button.stack(new Image(tx)).expand().fill();

        return button;
    }

    public Button createButton(Skin skin, Actor actorBg) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        // actorBg is added as given, not copied. Adding it here detaches it from any earlier
        // parent, and the caller can still change it afterwards.
        button.stack(actorBg).expand().fill();

        return button;
    }

    public Button createButton(Skin skin, Texture tx, float originFactorX, float originFactorY) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        button.stack(new Image(tx)).expand().fill();
        // The origin is used for rotation and scaling and is measured from the button's lower-left
        // corner. Its value is a fraction of the screen size, not of the button's own size.
        button.setOrigin(EvConstant.SCREEN_GRAPHICS_WIDTH / originFactorX, EvConstant.SCREEN_GRAPHICS_HEIGHT / originFactorY);

        return button;
    }

    public Button createButton(Skin skin, String buttonName, ClickListener clickListener) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        button.setName(buttonName);
        button.addListener(clickListener);

        return button;
    }

    public Button createButton(Skin skin, Texture tx, String buttonName, float sizeWidthFactor, float sizeHeightFactor, float posWidthFactor, float posHeightFactor, ClickListener clickListener) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        // The stacked image fills whatever size setSize assigns below, because its cell expands
        // and fills.
        button.stack(new Image(tx)).expand().fill();
        button.setName(buttonName);
        button.addListener(clickListener);

        button.setSize((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthFactor),
                (int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / sizeHeightFactor));

        button.setPosition((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / posWidthFactor) - (button.getWidth() / 2.0f),
                (int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / posHeightFactor));

        return button;
    }

    public Button createButton(Skin skin, Actor actorBg, Actor actorFront) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        // A Stack draws its children in order, so actorBg is painted first and actorFront is
        // painted over it.
        button.stack(actorBg, actorFront).expand().fill();
        button.row();

        return button;
    }

    public Button createButton(Skin skin, Actor actorBg, Actor actorFront, Actor actorSmallBox) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        // Three layers, from bottom to top: background, front, then the small box drawn above
        // both.
        button.stack(actorBg, actorFront, actorSmallBox).expand().fill();
        button.row();

        return button;
    }

    public Button createButton(Skin skin, Actor actorBg, Actor actorFront, float top, float left, float bottom, float right) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        // Padding follows Cell.pad order (top, left, bottom, right) and insets the stacked layers
        // inside the button.
        button.stack(actorBg, actorFront).expand().fill().pad(top, left, bottom, right);
        button.row();

        return button;
    }

    public Button createButton(Skin skin, Actor actorBg, Actor actorFront, int align) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        button.stack(actorBg, actorFront).expand().fill();
        // align is an Align bit flag, such as Align.left, that places the table's cell block
        // inside the button.
        button.align(align);

        return button;
    }

    public Button createButton(Skin skin, Texture tx, Texture fx, String buttonName, ClickListener clickListener) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;
        // fx is stacked after tx, so it is drawn as the overlay.
        button.stack(new Image(tx), new Image(fx)).expand().fill();
        button.setName(buttonName);
        button.addListener(clickListener);

        return button;
    }

    public Button createButton(Skin skin, Actor actorBg, Actor actorFront, String buttonName, ClickListener clickListener) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;
        button.stack(actorBg, actorFront).expand().fill();
        button.setName(buttonName);
        button.addListener(clickListener);

        return button;
    }

    public Button createButton(Skin skin, Actor actorBg, Actor actorFront, int align, String buttonName, ClickListener clickListener) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        button.stack(actorBg, actorFront).expand().fill();
        button.align(align);
        button.setName(buttonName);
        button.addListener(clickListener);

        return button;
    }

    public Button createButton(Skin skin, Texture tx, Texture fx, String buttonName, float sizeWidthFactor, float sizeHeightFactor, float posWidthFactor, float posHeightFactor, ClickListener clickListener) {

        Button button = new Button(skin);
        Button.ButtonStyle buttonStyle = button.getStyle();
        buttonStyle.down = null;
        buttonStyle.up = null;

        button.stack(new Image(tx), new Image(fx)).expand().fill();
        button.setName(buttonName);
        button.addListener(clickListener);

        button.setSize((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthFactor),
                (int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / sizeHeightFactor));

        // getWidth returns the truncated width just set, so the button is centred on
        // W/posWidthFactor, as in the texture-only overload.
        button.setPosition((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / posWidthFactor) - (button.getWidth() / 2.0f),
                (int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / posHeightFactor));

        return button;
    }

    //==================================================Text Button====================================================================

    public TextButton createTextButton(Skin skin, String text, Drawable sbutton, String fonttype, Color colorFont) {

        // The TextButtonStyle constructor takes up, down and checked drawables. All three are
        // sbutton, so pressing or checking the button does not change how it looks. The font is
        // looked up by name in the skin.
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(sbutton, sbutton, sbutton, getBitmapFont(skin, fonttype));
        buttonStyle.fontColor = colorFont;

        return new TextButton(text, buttonStyle);
    }

    public TextButton createTextButton(String text, TextButton.TextButtonStyle textButtonStyle, float width, float height) {
        // Width and height are raw pixels. If a parent table lays the button out later, the table
        // may replace them.
        TextButton textButton = new TextButton(text, textButtonStyle);
        textButton.setWidth(width);
        textButton.setHeight(height);
        return textButton;
    }
    
    public TextButton createTextButton(Skin skin, String text, Drawable sbutton, String fonttype, Color colorFont, float factor, int Align) {

        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(sbutton, sbutton, sbutton, getBitmapFont(skin, fonttype));
        buttonStyle.fontColor = colorFont;
        TextButton textButton = new TextButton(text, buttonStyle);
        // The scale comes from EvCommon for the given factor. It resizes the drawn text without
        // loading another font.
        textButton.getLabel().setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        // The Align flag positions the text inside the button's label.
        textButton.getLabel().setAlignment(Align);
        return textButton;
    }

    public TextButton createTextButton(Skin skin, String text, Drawable sbutton, String fonttype, Color colorFont, float factor, float width, float height, float posx, float posy) {

        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(sbutton, sbutton, sbutton, getBitmapFont(skin, fonttype));
        buttonStyle.fontColor = colorFont;
        TextButton textButton = new TextButton(text, buttonStyle);
        textButton.getLabel().setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        // Unlike the factor-based builders, width, height and position here are plain pixel values
        // used as given.
        textButton.setSize(width, height);
        textButton.setPosition(posx, posy);
        return textButton;
    }

    public TextButton createTextButton(Skin skin, String text, Drawable sbutton, String fonttype, Color colorFont, float factor, float w, float h, boolean checked, Color c, String bname) {

        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(sbutton, sbutton, sbutton, getBitmapFont(skin, fonttype));
        buttonStyle.fontColor = colorFont;

        TextButton textButton = new TextButton(text, buttonStyle);
        textButton.getLabel().setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        textButton.setChecked(checked);
        // c is the actor colour of the button. It is kept apart from fontColor, which applies only
        // to the text.
        textButton.setColor(c);
        textButton.setName(bname);
        textButton.setSize(w, h);
        return textButton;
    }

    public TextButton createTextButton(Skin skin, String text, Drawable sbutton, Drawable sdisbutton, String fonttype, Color colorFont, float factor, float w, float h, boolean checked, Color c, String bname, Boolean isbutton_disabled) {

        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(sbutton, sbutton, sbutton, getBitmapFont(skin, fonttype));
        // Only the disabled state gets its own drawable. It appears while setDisabled(true) is in
        // effect, as set below.
        buttonStyle.disabled = sdisbutton;
        buttonStyle.fontColor = colorFont;
        TextButton textButton = new TextButton(text, buttonStyle);
        textButton.getLabel().setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        textButton.setChecked(checked);
        textButton.setColor(c);
        textButton.setName(bname);
        textButton.setSize(w, h);
        // The Boolean is unboxed here, so a null argument throws NullPointerException.
        textButton.setDisabled(isbutton_disabled);
        return textButton;
    }

    public TextButton createTextButton(Skin skin, String text, String fonttype, Color colorFont, Drawable sbutton, Drawable sdisbutton, float factor, boolean checked, String bname, boolean isbutton_disabled) {

        // Reaching getBitmapFont through the singleton is the same lookup as calling it directly
        // on this instance.
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(sbutton, sbutton, sbutton, getInstance().getBitmapFont(skin, fonttype));
        buttonStyle.disabled = sdisbutton;
        buttonStyle.fontColor = colorFont;
        TextButton textButton = new TextButton(text, buttonStyle);
        textButton.getLabel().setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        textButton.setChecked(checked);
        textButton.setName(bname);
        // This overload takes a primitive boolean and sets neither size nor actor colour, so the
        // button keeps its preferred size.
        textButton.setDisabled(isbutton_disabled);
        return textButton;
    }

    //===================================================Image========================================================================

    public Image createImage(Texture tx, float x, float y) {

        Image image = new Image(tx);
        // The image keeps the texture's own size. Only its rotation and scale origin is set, to
        // the screen size divided by x and y.
        image.setOrigin(EvConstant.SCREEN_GRAPHICS_WIDTH / x, EvConstant.SCREEN_GRAPHICS_HEIGHT / y);

        return image;
    }

    public Image createImage(Texture tx, float xSize, float ySize, float x, float y) {

        Image image = new Image(tx);

        image.setSize((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / xSize),
                (int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / ySize));
        // Unlike the button builders, the position is the image's lower-left corner, not its
        // centre. Factors of 4 and 2 put that corner a quarter of the way across and halfway up
        // the screen.
        image.setPosition((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / x),
                (int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / y));

        return image;
    }

    public Image createImage(Texture tx) {
        return new Image(tx);
    }

    public Image createImage(Texture tx, String imgName, ClickListener clickListener) {

        Image image = new Image(tx);

        image.setName(imgName);
        image.addListener(clickListener);

        return image;
    }


    //===================================================Label========================================================================

    public Label createTextlabel(Skin skin, String text, String font, float r, float g, float b, float a, float factor, int align) {

        // Skin.get throws if the skin has no BitmapFont registered under this name. The colour
        // components are floats from 0 to 1.
        BitmapFont lableFont = skin.get(font, BitmapFont.class);
        Label.LabelStyle labelStyle = new Label.LabelStyle(lableFont, new Color(r, g, b, a));
        Label label = new Label(text, labelStyle);
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        // This overload leaves wrapping off, so the text stays on one line unless it contains line
        // breaks.
        label.setAlignment(align);

        return label;
    }

    public Label createTextlabel(Skin skin, String text, String font, Color color, float factor, int align) {

        BitmapFont lableFont = skin.get(font, BitmapFont.class);
        Label.LabelStyle labelStyle = new Label.LabelStyle(lableFont, color);
        Label label = new Label(text, labelStyle);
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        label.setAlignment(align);
        // Wrapping breaks lines at the label's width, so the label needs a width from a table cell
        // or from setSize before this has any effect.
        label.setWrap(true);

        return label;
    }

    public Label createTextlabel(Skin skin, String text, String font, Color color, float factor, int align, float posX, float posY) {

        BitmapFont lableFont = skin.get(font, BitmapFont.class);
        Label.LabelStyle labelStyle = new Label.LabelStyle(lableFont, color);
        Label label = new Label(text, labelStyle);
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        label.setAlignment(align);
        label.setWrap(true);
        // The position is in raw pixels, not screen fractions.
        label.setPosition(posX, posY);

        return label;
    }

    public Label createTextlabel(Skin skin, String text, String font, Color color, float factor, int align, String labelName, ClickListener clickListener) {

        BitmapFont labelFont = skin.get(font, BitmapFont.class);
        Label.LabelStyle labelStyle = new Label.LabelStyle(labelFont, color);
        Label label = new Label(text, labelStyle);
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        label.setAlignment(align);
        label.setWrap(true);
        label.setName(labelName);
        label.addListener(clickListener);

        return label;
    }
    
    public Label createTextlabel(Skin skin, String text, String font, Color color, float factor, int align, String labelName) {

        BitmapFont lableFont = skin.get(font, BitmapFont.class);
        Label.LabelStyle labelStyle = new Label.LabelStyle(lableFont, color);
        Label label = new Label(text, labelStyle);
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        label.setAlignment(align);
        label.setWrap(true);
        label.setName(labelName);

        return label;
    }

    public Label createTextlabel(Skin skin, String text, String font, Color color, Texture bgTx, float factor, int align) {

        BitmapFont lableFont = skin.get(font, BitmapFont.class);
        Label.LabelStyle labelStyle = new Label.LabelStyle(lableFont, color);
        // The Image serves only to turn the texture into a drawable for the style background. It
        // is never added to the stage.
        Image image = new Image(bgTx);
        labelStyle.background = image.getDrawable();
        Label label = new Label(text, labelStyle);
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        label.setAlignment(align);
        label.setWrap(true);

        return label;
    }

    public Label createTextlabel(Skin skin, String text, String font, Color color, Drawable bg, float factor, int align) {

        BitmapFont lableFont = skin.get(font, BitmapFont.class);
        Label.LabelStyle labelStyle = new Label.LabelStyle(lableFont, color);
        // The background is drawn behind the text, and its padding adds to the label's preferred
        // size.
        labelStyle.background = bg;
        Label label = new Label(text, labelStyle);
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        label.setAlignment(align);
        label.setWrap(true);

        return label;
    }

    public Label createTextlabel(Skin skin, String text, String font, Color color, Drawable bg, float factor, int align, float sizex, float sizey, float x, float y) {

        BitmapFont labelFont = skin.get(font, BitmapFont.class);
        Label.LabelStyle labelStyle = new Label.LabelStyle(labelFont, color);
        labelStyle.background = bg;
        Label label = new Label(text, labelStyle);
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        label.setAlignment(align);
        label.setWrap(true);

        // Size and position are screen fractions without the int cast, so fractional pixel values
        // are kept. The position is the lower-left corner.
        label.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / sizex, EvConstant.SCREEN_GRAPHICS_HEIGHT / sizey);
        label.setPosition(EvConstant.SCREEN_GRAPHICS_WIDTH / x, EvConstant.SCREEN_GRAPHICS_HEIGHT / y);

        return label;
    }

    public Label createTextlabel(Skin skin, String text, float factor, int align) {
        // Uses the skin's default LabelStyle, so font and colour come from the skin.
        Label label = new Label(text, skin);
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        label.setAlignment(align);

        return label;
    }

    public Label createTextlabel(String text, BitmapFont font, Color color, float factor, int align) {

        // The font is used directly, with no skin lookup.
        Label.LabelStyle labelStyle = new Label.LabelStyle(font, color);
        Label label = new Label(text, labelStyle);
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        label.setAlignment(align);

        return label;
    }

    public Label createTextlabel(String text, Label.LabelStyle labelStyle, float factor, int align) {
        Label label = new Label(text, labelStyle);
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        label.setAlignment(align);
        
        return label;
    }
    
    public Label setLabelStyle(Label label, BitmapFont font, Color color,float factor) {

        // The new style replaces the old one, including any background it had. The scale is
        // applied afterwards, and the same label is returned so calls can be chained.
        label.setStyle(new Label.LabelStyle(font,color));
        label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(factor));
        
        return label;
    }

        //===================================================Group========================================================================

        public Group createGroup(float originFactorX, float originFactorY, Actor actor1, Actor actor2) {

            Group group = new Group();
            // The origin is the screen size divided by the factors. The group's own size is never
            // set and stays at its default; it is not derived from its children.
            group.setOrigin(EvConstant.SCREEN_GRAPHICS_WIDTH / originFactorX, EvConstant.SCREEN_GRAPHICS_HEIGHT / originFactorY);
            group.addActor(actor1);
            // actor2 is added last, so it draws above actor1.
            group.addActor(actor2);

            return group;
        }

        public void createGroup(Group group, float originFactorX, float originFactorY, float width, float height, Actor actor) {

            // Unlike the other overload, the origin here is taken as given pixel values rather
            // than dividing the screen size. The group passed in is changed in place, and nothing
            // is returned.
            group.setOrigin(originFactorX, originFactorY);
            group.setSize(width, height);
            group.addActor(actor);
        }

        public BitmapFont getBitmapFont(Skin skin, String font) {
            // Throws if the skin holds no BitmapFont under that name.
            return skin.get(font, BitmapFont.class);
        }

        //===================================================Table Extends Method========================================================================

        public void AddActorToTable(Table table, Actor actor, int align, float sizeWidthfactor, float sizeHeightFactor) {

            // The cell, not the actor, gets a fixed width and height: the screen size divided by
            // the factors, truncated. align then places the actor inside that cell.
            table.add(actor).width((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthfactor))
                    .height((int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / sizeHeightFactor)).align(align);
        }

    public void AddActorToTable(Table table, Actor actor, int align, float sizeWidthfactor, float sizeHeightFactor, int colspan) {

        // colspan lets this one cell span several columns of the current row.
        table.add(actor).width((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthfactor))
                .height((int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / sizeHeightFactor)).align(align).colspan(colspan);
    }

        public void AddActorToTable(Table table, Actor actor, float sizeWidthfactor, float sizeHeightFactor, float top, float left, float bottom, float right) {

            table.add(actor).width((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthfactor))
                    .height((int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / sizeHeightFactor)).pad(top,left,bottom,right);
        }

        public void AddActorToTable(Table table, Actor actor, float top, float left, float bottom, float right) {

            // Four float arguments after the actor mean padding here. With only two floats, the
            // size-factor overload further down is chosen instead.
            table.add(actor).expand().fill().pad(top,left,bottom,right);
        }

    public void AddActorToTable(Table table, Actor actor, float top, float left, float bottom, float right, int colSpan) {

        table.add(actor).expand().fill().pad(top,left,bottom,right).colspan(colSpan);
    }

        public void AddActorToTable(Table table, Actor actor, int align, float top, float left, float bottom, float right) {

            // Because of fill, the actor grows to the padded cell. align matters only when the
            // actor's maximum size keeps it smaller than the cell.
            table.add(actor).pad(top,left,bottom,right).align(align).expand().fill();
        }

    public void AddActorToTable(Table table, Actor actor, float top, float left, float bottom, float right, int align, int colSpan) {

        // There is no expand or fill, so the cell takes the actor's preferred size plus padding.
        table.add(actor).pad(top,left,bottom,right).align(align).colspan(colSpan);
    }

        public void AddActorToTable(Table table, Actor actor) {
            table.add(actor).expand().fill();
        }

        public void AddActorToTable(Table table, Actor actor, boolean expandFill) {
            // The cell expands and fills horizontally only, so the actor keeps its preferred
            // height.
            table.add(actor).expandX().fillX();
        }

        public void AddActorToTable(Table table, Actor actor, int align) {
            // Java picks this overload for a single int argument. A single float argument matches
            // no overload with three parameters.
            table.add(actor).expand().fill().align(align);
        }

    public void AddActorToTable(Table table, Actor actor, int colspan, int align) {
        // Parameters are colspan, then align. With two int literals Java picks this overload,
        // while two float values pick the size-factor overload below.
        table.add(actor).colspan(colspan).align(align);
    }

        public void AddActorToTable(Table table, Actor actor, float sizeWidthfactor, float sizeHeightFactor) {

            // Example: if the screen were 1280 by 720, factors of 2 and 10 would give a 640 by 72
            // cell.
            table.add(actor).width((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthfactor))
                    .height((int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / sizeHeightFactor));
        }

        public void AddActorToTable(Table table, Actor actor, float sizeWidthfactor, float sizeHeightFactor, float top, float left, float bottom, float right, int align) {

            table.add(actor).width((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthfactor))
                    .height((int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / sizeHeightFactor)).pad(top,left,bottom,right).align(align);
        }

    public void AddActorToTable(Table table, Actor actor, float sizeWidthfactor, float sizeHeightFactor, float top, float left, float bottom, float right, int colspan, int align) {

        // The chained cell calls are independent, so applying align before colspan gives the same
        // cell as the reverse order.
        table.add(actor).width((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthfactor))
                .height((int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / sizeHeightFactor)).pad(top,left,bottom,right).align(align).colspan(colspan);
    }

    public void AddActorToTable(Table table, Actor actor, float sizeWidthfactor, float sizeHeightFactor, int colspan) {

        table.add(actor).width((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthfactor))
                .height((int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / sizeHeightFactor)).colspan(colspan);
    }


    //===================================================Table Extends Method With Space========================================================================

    public void AddSpaceToTable(Table table, float sizeWidthfactor, float sizeHeightFactor) {
        // add() with no actor makes an empty cell that only reserves space. This overload and the
        // next one measure against Gdx.graphics, the window size at the moment of the call, rather
        // than the EvConstant dimensions.
        table.add().width((int) (Gdx.graphics.getWidth() / sizeWidthfactor))
                .height((int) (Gdx.graphics.getHeight() / sizeHeightFactor));
    }

        public void AddSpaceToTable(Table table, float sizeWidthfactor, float sizeHeightFactor, float left, float right,
                                    float top, float bottom) {
            // The padding parameters arrive as left, right, top, bottom and are reordered here
            // into Cell.pad's top, left, bottom, right.
            table.add().width((int)(Gdx.graphics.getWidth() / sizeWidthfactor))
                    .height((int)(Gdx.graphics.getHeight() / sizeHeightFactor)).pad(top,left,bottom,right);
        }

        public void AddSpaceToTable(Table table, float sizeWidthfactor, float sizeHeightFactor,int colspan) {
            // This overload divides the EvConstant dimensions, like the actor helpers do. Its gap
            // therefore differs from the two overloads above whenever the window size is not those
            // constants.
            table.add().width((int)(EvConstant.SCREEN_GRAPHICS_WIDTH / sizeWidthfactor))
                    .height((int)(EvConstant.SCREEN_GRAPHICS_HEIGHT/ sizeHeightFactor)).colspan(colspan);
        }

        //===================================================Extend Methods========================================================================

        public ScrollPane createScrollPane(Table table, float FlingTime, boolean FlickScroll, boolean overScrollX, boolean overScrollY) {

            // The table becomes the pane's scrolled widget. Fling time is how many seconds flick
            // momentum lasts. Flick scroll turns touch-drag scrolling on or off. Overscroll allows
            // scrolling slightly past each edge before springing back.
            ScrollPane scrollPane = new ScrollPane(table);
            scrollPane.setFlingTime(FlingTime);
            scrollPane.setFlickScroll(FlickScroll);
            scrollPane.setOverscroll(overScrollX, overScrollY);

            return scrollPane;
        }

    //===================================================Extend Methods========================================================================

    public Skin getSkin(GdxLauncher gdxLauncher) {
        // Each call parses the JSON again and builds a new Skin around the atlas held by the
        // launcher's manager, so repeated calls return separate Skin objects.
        return new Skin(Gdx.files.internal("Skin/uiskin.json"), gdxLauncher.manager.get("Skin/uiskin.atlas", TextureAtlas.class));
    }

    //===================================================Extend Methods========================================================================

    public TextureRegion[] mergeTwoTexttureRegions(TextureRegion[] firstRegions, TextureRegion[] secondRegions) {

        // The result's length is the sum of both lengths. Its entries are the same region
        // references, not copies. A null array throws, and an empty one simply adds no entries.
        TextureRegion[] mergedRegions = new TextureRegion[firstRegions.length + secondRegions.length];

        int indexCounter = 0;


        for (int i = 0; i < firstRegions.length; i++) {

            mergedRegions[indexCounter] = firstRegions[i];
            indexCounter++;

        }

        // The counter restarts, and writes are offset by firstRegions.length. With lengths 3 and
        // 2, indexes 0 to 2 come from the first array and 3 to 4 from the second.
        indexCounter = 0;

        for (int i = 0; i < secondRegions.length; i++) {

            mergedRegions[firstRegions.length + indexCounter] = secondRegions[i];
            indexCounter++;

        }

        return mergedRegions;
    }

    //===================================================Extends Methods========================================================================

    public TextureRegion[] getRegionsFromTextureRowWise(Texture texture, int NumberofImages, int colLength, int rowLength, int startingRow, int startingCol) {

        // Slots the loops never reach stay null, so asking for more images than cells are
        // available leaves trailing nulls.
        TextureRegion[] regions = new TextureRegion[NumberofImages];

        // The cell size is the texture size divided by the grid counts, using integer division. A
        // 250-pixel-wide texture over 4 columns gives 62-pixel cells, and the last 2 pixels are
        // left unused. Row 0 is the top row of the texture.
        TextureRegion[][] splitRegions = TextureRegion.split(texture, texture.getWidth() / colLength, texture.getHeight() / rowLength);

        int Count = 0;
        // Rows are read from startingRow, and in every row columns are read from startingCol, so
        // leading columns are skipped on each row. With a 4-by-2 grid, a start of (0,1) and 5
        // images: row 0, columns 1 to 3, then row 1, columns 1 to 2.
        for (int i = startingRow; i < rowLength; i++) {
            for (int j = startingCol; j < colLength; j++) {
                // Once Count reaches NumberofImages, the loops keep running but store nothing
                // more.
                if (Count < NumberofImages) {
                    regions[Count++] = splitRegions[i][j];
                }
            }
        }

        return regions;
    }

    //===================================================Extend Methods========================================================================

    public TextureRegion[] getRegionsFromTextureColWise(Texture texture, int NumberofImages, int colLength, int rowLength, int startingRow, int startingCol) {

        TextureRegion[] regions = new TextureRegion[NumberofImages];

        TextureRegion[][] splitRegions = TextureRegion.split(texture, texture.getWidth() / colLength, texture.getHeight() / rowLength);

        int Count = 0;
        // Column-major order: each column from startingCol is read top to bottom from startingRow.
        // splitRegions is indexed [row][column], hence [j][i]. The same 4-by-2 example gives
        // (0,1), (1,1), (0,2), (1,2), (0,3).
        for (int i = startingCol; i < colLength; i++) {
            for (int j = startingRow; j < rowLength; j++) {
                if (Count < NumberofImages) {
                    regions[Count++] = splitRegions[j][i];
                }
            }
        }

        return regions;
    }
    
}
