/*
 * Shows one education-bank entry: its name on a blue strip, its image when a downloaded copy
 * exists, and its detail text in a scroll pane, under a close button. The constructor first reads
 * the name, image and answer from the game database and reports the page through setEvent. It then
 * loads the textures, fetches them and builds the layout, in that order. getFormattedDetail turns
 * the packed answer string into readable paragraphs. The close button runs finish, which disposes
 * every texture, and then clears the launcher's eduBankDetailDialog slot.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.super_theme.pojo.QualifierDetail;
import com.seltavik.game.theme.pojo.ObjectMaster;

import java.io.File;

public class EduBankDetailDialog extends AbstractDialog {

    private GdxLauncher launcher;
    private String name, image, answer;
    private Texture imageTexture, closeBtnTexture, closeBtnBgTexture;
    /**
     * Holds the circular background file name picked at random in loadAssets. Keeping it lets
     * initializeAssets fetch the exact file that was queued, where a second random pick could name
     * a file that was never loaded.
     */
    private String closeBtnBgColor;

    public EduBankDetailDialog(GdxLauncher launcher, Skin skin, int eduId, String eduType, Stage stage) {
        super(skin);
        this.launcher = launcher;
        // The match ignores case, so "TYPEEXTERNALTRIVIA" also reads from the ObjectMaster table.
        // Any other type, including an unexpected one, reads from the qualifier table.
        if (eduType.equalsIgnoreCase("typeExternalTrivia")) {
            ObjectMaster objectMaster = GameDbProvider.getInstance().getObjectMasterController().getDetailForEdubank(eduId);
            name = objectMaster.getName();
            image = objectMaster.getImage();
            answer = objectMaster.getAnswer();
        } else {
            QualifierDetail qualifierDetail = GameDbProvider.getInstance().getQualifierDetailController().getDetailForEdubank(eduId);
            name = qualifierDetail.getName();
            image = qualifierDetail.getImage();
            answer = qualifierDetail.getAnswer();
        }
        launcher.setEvent("Edubank Detail Page");
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        closeBtnBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        assetManager.load("Template/Background/Circular/" + closeBtnBgColor, Texture.class);
        // Blocks until both queued textures are loaded, which the synchronous get calls in
        // initializeAssets rely on.
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        closeBtnTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        closeBtnTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        closeBtnBgTexture = assetManager.get("Template/Background/Circular/" + closeBtnBgColor, Texture.class);
        closeBtnBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // the entity image lies among the downloaded game images, when it has been fetched
        if (!EvCommon.getInstance().isStringEmpty(image)) {
            // getImageName reduces the stored image value to a file name, which is looked up under
            // game_images in the external files directory. A missing file leaves imageTexture null
            // instead of failing.
            String imagePath = launcher.androidCall.getExternalFilesDir() + "/game_images/" + EvCommon.getInstance().getImageName(image);
            if (new File(imagePath).exists()) {
                // This texture is built straight from the file, not through assetManager, so
                // dispose has to free it on its own and null-check it.
                imageTexture = new Texture(Gdx.files.absolute(imagePath));
                imageTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }
        }
    }

    @Override
    protected void postAssetLoading() {
        setBackground(launcher.pixmapTranslucentGreyBgDrawable);
        Table container = new Table();
        container.setFillParent(true);
        container.center();
        EvWidget.getInstance().AddActorToTable(container, getContainerTable(), 1.1f, 1.4f);
        getContentTable().add(container).expand().fill();
    }

    private Table getContainerTable() {
        Table containerTable = new Table();
        containerTable.setBackground(launcher.pixmapCreamDrawable);
        containerTable.top();
        Table tableCloseBtn = new Table();
        tableCloseBtn.right();
        tableCloseBtn.top();
        EvWidget.getInstance().AddActorToTable(tableCloseBtn, EvWidget.getInstance().createButton(skin, closeBtnBgTexture, closeBtnTexture, "closeDialog", clickListener), 8.19f, 14.33f);
        EvWidget.getInstance().AddActorToTable(containerTable, tableCloseBtn, 1.1f, 14.33f);
        containerTable.row();
        Label nameLabel = EvWidget.getInstance().createTextlabel(skin, name, "arialblackBold", Color.WHITE, launcher.pixmapBlueDrawble, 0.5f, Align.center);
        EvWidget.getInstance().AddActorToTable(containerTable, nameLabel, 1.1f, 12f);
        containerTable.row();
        // With no image this row is skipped, and the detail text follows the name directly.
        if (imageTexture != null) {
            EvWidget.getInstance().AddActorToTable(containerTable, new Image(imageTexture), 3f, 5f, EvCommon.getInstance().getPropotionateHeight(20), 0f, 0f, 0f);
            containerTable.row();
        }
        // The formatted text goes into a padded table inside a scroll pane, so an answer longer
        // than the space can be scrolled.
        Label detailLabel = EvWidget.getInstance().createTextlabel(skin, getFormattedDetail(answer), "arial", Color.BLACK, 0.4f, Align.topLeft);
        Table tableScrollData = new Table();
        tableScrollData.top();
        tableScrollData.pad(EvCommon.getInstance().getPropotionateWidth(20f));
        EvWidget.getInstance().AddActorToTable(tableScrollData, detailLabel, true);
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createScrollPane(tableScrollData, 0.25f, true, false, false));
        return containerTable;
    }

    // answer holds "key=value|key=value"; a value may list several items joined by "@#@"
    private String getFormattedDetail(String answer) {
        // A null or empty answer returns an empty string. Otherwise each part becomes one
        // paragraph followed by a blank line, and the final trim removes the last blank line.
        StringBuilder detail = new StringBuilder();
        if (EvCommon.getInstance().isStringEmpty(answer)) {
            return "";
        }
        // split and replaceAll read their delimiter constants as regular expressions, not as
        // literal text. A part that contains the unknown delimiter is dropped entirely.
        for (String part : answer.split(EvConstant.EDUBANK_DETAIL_DELIMITER)) {
            if (part.contains(EvConstant.EDUBANK_DETAIL_UNKNOWN_DELIMITER)) {
                continue;
            }
            String value = part;
            // The key is everything before the first key-value delimiter, and the value starts one
            // character after it, which assumes a one-character delimiter. A part without that
            // delimiter is used whole as the value and gets no key.
            if (part.contains(EvConstant.EDUBANK_DETAIL_KEY_VALUE_INPUT_DELIMITER)) {
                detail.append(part.substring(0, part.indexOf(EvConstant.EDUBANK_DETAIL_KEY_VALUE_INPUT_DELIMITER)))
                        .append(EvConstant.EDUBANK_DETAIL_KEY_VALUE_OUTPUT_DELIMITER).append(" ");
                value = part.substring(part.indexOf(EvConstant.EDUBANK_DETAIL_KEY_VALUE_INPUT_DELIMITER) + 1);
            }
            // Going by the format above, a value "A@#@B" without the special prefix becomes "A,
            // B". A value that starts with the prefix loses the prefix and gets the output
            // delimiter before A and between A and B.
            if (value.startsWith(EvConstant.EDUBANK_DETAIL_VALUES_SPECIAL_CASE_PREFIX)) {
                // a list: one item per line
                value = EvConstant.EDUBANK_DETAIL_VALUES_SPECIAL_CASE_OUTPUT_DELIMITER
                        + value.substring(EvConstant.EDUBANK_DETAIL_VALUES_SPECIAL_CASE_PREFIX.length())
                        .replaceAll(EvConstant.EDUBANK_DETAIL_VALUES_INPUT_DELIMITER, EvConstant.EDUBANK_DETAIL_VALUES_SPECIAL_CASE_OUTPUT_DELIMITER);
            } else {
                value = value.replaceAll(EvConstant.EDUBANK_DETAIL_VALUES_INPUT_DELIMITER, ", ");
            }
            detail.append(value).append("\n\n");
        }
        return detail.toString().trim();
    }

    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            launcher.popSoundClicked();
            // Only the close button uses this listener, and its name must match the closeDialog
            // string passed to createButton.
            switch (event.getListenerActor().getName()) {
                case "closeDialog":
                    finish();
                    // Clearing the slot after finish stops the launcher from reusing a disposed
                    // dialog.
                    launcher.eduBankDetailDialog = null;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void finish() {
        // hide gives back the focus the dialog held. clear drops its actions and children. remove
        // detaches it immediately and triggers disposal through the override below.
        hide();
        clear();
        cancel();
        remove();
    }

    @Override
    public boolean remove() {
        // Any removal from the stage, not only one through finish, frees the textures and the
        // asset manager.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        // imageTexture is null when there was no image or no file, so it is the only texture
        // checked before disposal.
        if (imageTexture != null) imageTexture.dispose();
        closeBtnTexture.dispose();
        closeBtnBgTexture.dispose();
        assetManager.dispose();
    }
}
