/*
 * Lazily created single helper that scales sizes to the screen, builds and shows the game's
 * dialogs, runs in-app purchases and makes small solid or gradient textures. Most dialog methods
 * follow one pattern: subclass a dialog anonymously so its preferred size is the full
 * screen-graphics size, fix or free its position, show it on the given stage, then either return
 * it or store it in a GdxLauncher field. executeInApp drives the purchase flow through libGDX pay
 * observer callbacks. It reads the sequence value that callInAppDialog saves in a static launcher
 * field, and it uses the launcher's inAppPurchaseCompleted flag so a purchase is credited once.
 * Balances go through the user controller from UserDBProvider, and config and message text come
 * from StaticObjectProvider controllers.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.dialog.AbstractDialog;
import com.seltavik.game.ev.dialog.AlertDialog;
import com.seltavik.game.ev.dialog.AppRateDialog;
import com.seltavik.game.ev.dialog.DracoinsRewardDialog;
import com.seltavik.game.ev.dialog.EduBankDetailDialog;
import com.seltavik.game.ev.dialog.EduBankDialog;
import com.seltavik.game.ev.dialog.FaqDetailDialog;
import com.seltavik.game.ev.dialog.GetInTouchDialog;
import com.seltavik.game.ev.dialog.InAppDialog;
import com.seltavik.game.ev.dialog.InternalTriviaDialog;
import com.seltavik.game.ev.dialog.LevelTransitionDialog;
import com.seltavik.game.ev.dialog.PauseDialog;
import com.seltavik.game.ev.dialog.ScorecardRewardDialog;
import com.seltavik.game.ev.dialog.SettingsDialog;
import com.seltavik.game.ev.dialog.SpinWheelDialog;
import com.seltavik.game.ev.dialog.TimeBoosterDialog;
import com.seltavik.game.ev.dialog.TransitionDialog;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.InAppDialogCallback;
import com.seltavik.game.ev.pojo.AlertConstraint;
import com.seltavik.game.ev.pojo.TransitionDialogConstraint;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.theme.constant.ThemeVariable;

import java.util.Random;

public class EvCommon {

    /**
     * A pipe escaped so that, read as a regular expression, it matches a literal '|' character.
     */
    private final String CLUES_DELIMITER = "\\|";
    /**
     * Placeholder token that callAppirater swaps for the application name; it holds no regex
     * metacharacters, so replaceAll treats it as plain text.
     */
    private final String CLUE_VALUE_INPUT_DELIMITER = "@#@";
    private final String CLUE_VALUE_OUTPUT_DELIMITER = "\n- ";

    private static EvCommon ourInstance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static EvCommon getInstance() {
        if (ourInstance == null)
            ourInstance = new EvCommon();
        return ourInstance;

    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private EvCommon() {
    }

    /**
     * Multiplies by the ratio of screen width to PROPORTIONATE_WIDTH; on a screen twice the
     * reference width, 100 becomes 200.
     */
    public float getPropotionateWidth(float width) {
        float dividation = Gdx.graphics.getWidth() / EvConstant.PROPORTIONATE_WIDTH;
        return width * dividation;
    }

    /**
     * Same scaling as the width version but against screen height and PROPORTIONATE_HEIGHT, so 50
     * on a screen 1.5 times the reference height becomes 75.
     */
    public float getPropotionateHeight(float height) {
        float dividation = Gdx.graphics.getHeight() / EvConstant.PROPORTIONATE_HEIGHT;
        return height * dividation;
    }

    /**
     * Font factors follow the height ratio, not the width, so a factor of 0.3 on a screen 1.5
     * times the reference height gives 0.45.
     */
    public float getPropotionateFontFactor(float factor) {
        float dividation = Gdx.graphics.getHeight() / EvConstant.PROPORTIONATE_HEIGHT;
        return factor * dividation;
    }

    /**
     * Shows the settings dialog fixed in place and returns it; the boolean is passed to
     * SettingsDialog unchanged.
     */
    public Dialog getSettingDialog(final GdxLauncher dracoGame, final Stage stage, DialogDismiss dialogDismiss , boolean value) {

        Dialog settingsDialog = new SettingsDialog(dracoGame, stage, dialogDismiss , value) {

            // Overriding the preferred size makes the dialog fill the screen-graphics area when
            // show lays it out; the same pair of overrides recurs in the other dialog builders.
            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        // A fixed position keeps a drag on the full-screen dialog from shifting it.
        settingsDialog.setMovable(false);
        // Dialog.show adds the dialog to the stage, centers it and fades it in.
        settingsDialog.show(stage);
        return settingsDialog;
    }

    /**
     * Stores the dialog in the launcher's getInTouchDialog field instead of returning it,
     * replacing any earlier reference held there.
     */
    public void callGetInTouchDialog(final GdxLauncher dracoGame, final Stage stage) {

        dracoGame.getInTouchDialog = new GetInTouchDialog(dracoGame) {


            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };

        dracoGame.getInTouchDialog.setMovable(false);
        dracoGame.getInTouchDialog.show(stage);
    }

    /**
     * Builds a full-screen, text-only dialog that tells the player how dracoins are used,
     * including their current balance, and closes on any tap.
     */
    public Dialog getFreeDracoinDialog(final Skin skin, final Stage stage, Texture backgroundTexture, Drawable drawable) {

        final Dialog freeDracoinDialog = new Dialog("", skin) {
            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }

            // An empty result means button results do nothing; closing is left to the click
            // listener below.
            protected void result(Object obj) {
            }
        };

        Gdx.app.log("freeDracoinsDialog", "Launch free dracoins dialog");
        Table table = new Table();
        table.top();
        EvWidget.getInstance().AddSpaceToTable(table, 1, 6);
        table.row();

        // The message's %d is filled by plain text replacement, not formatting, so with a balance
        // of 250 'You have %d' becomes 'You have 250', and every %d is replaced.
        Label label = EvWidget.getInstance().createTextlabel(skin, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgDracoinUsage").replace("%d", "" + UserDBProvider.getInstance().getUserController().getDracoinsBalance()), "arialblack", Color.WHITE, 0.3f, 1);
        // Wrapping lets a long message break across lines inside the background panel.
        label.setWrap(true);
        Table table2 = new Table();
        // The texture is wrapped as a drawable so the inner panel shows it behind the label.
        table2.setBackground(new TextureRegionDrawable(new TextureRegion(backgroundTexture)));
        table2.bottom();
        EvWidget.getInstance().AddActorToTable(table2, label, 1.18f, 12);
        EvWidget.getInstance().AddActorToTable(table, table2, 1.18f, 1.7f);
        table.row();
        EvWidget.getInstance().AddSpaceToTable(table, 1, 4);

        freeDracoinDialog.setBackground(drawable);
        // expand and fill stretch the content table over the whole dialog content area.
        freeDracoinDialog.getContentTable().add(table).expand().fill();
        freeDracoinDialog.setMovable(false);
        freeDracoinDialog.show(stage);
        // The listener sits on the dialog itself, so a click anywhere inside it calls
        // dismissDialog.
        freeDracoinDialog.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                dismissDialog(freeDracoinDialog);
            }
        });
        return freeDracoinDialog;
    }

    public void callAppirater(GdxLauncher dracoGame, Skin skin, Stage stage, DialogDismiss dialogDismiss, String promptMessage, String alertMessage) {
        // Only runs while the appRateCompleted preference is false or absent; once it is true, the
        // method does nothing.
        if (!dracoGame.preferences.getBoolean("appRateCompleted", false)) {
            // Each placeholder token becomes APP_NAME with every '##' turned into a space, so
            // 'Enjoy @#@?' with APP_NAME 'My##Game' reads 'Enjoy My Game?'.
            promptMessage = promptMessage.replaceAll(CLUE_VALUE_INPUT_DELIMITER, StaticObjectProvider.getInstance().getConfigController().getValue("APP_NAME").replaceAll("##", " "));
            dracoGame.appRateDialog = new AppRateDialog(dracoGame, skin, dialogDismiss, promptMessage, alertMessage) {

                @Override
                public float getPrefWidth() {
                    return EvConstant.SCREEN_GRAPHICS_WIDTH;
                }

                @Override
                public float getPrefHeight() {
                    return EvConstant.SCREEN_GRAPHICS_HEIGHT;
                }
            };

            dracoGame.appRateDialog.setMovable(false);
            dracoGame.appRateDialog.show(stage);
        }


    }

    /**
     * Forwards isScoreCard and showDialogType to EduBankDialog unchanged and returns the shown
     * dialog.
     */
    public Dialog getEduBankDialog(final GdxLauncher dracoGame, Skin skin, final Stage stage, DialogDismiss dialogDismiss,final boolean isScoreCard, final String showDialogType) {

        Dialog eduBankDialog = new EduBankDialog(dracoGame, skin, stage,isScoreCard, showDialogType, dialogDismiss) {

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        eduBankDialog.setMovable(false);
        eduBankDialog.show(stage);
        return eduBankDialog;

    }

    /**
     * Opens the detail view for the entry named by Eduid and Edutype and keeps it in the
     * launcher's eduBankDetailDialog field.
     */
    public void callEduBankDetailDialog(final GdxLauncher dracoGame, Skin skin, final Stage stage, int Eduid, String Edutype) {
        dracoGame.eduBankDetailDialog = new EduBankDetailDialog(dracoGame, skin, Eduid, Edutype, stage) {
            // The empty result replaces whatever EduBankDetailDialog would do with a button
            // result.
            @Override
            protected void result(Object object) {
            }

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        dracoGame.eduBankDetailDialog.setMovable(false);
        dracoGame.eduBankDetailDialog.show(stage);

    }

    /**
     * All content strings, the varargs button labels and the AlertConstraint go straight to
     * AlertDialog; the shown dialog is returned so the caller can remove it.
     */
    public Dialog getAlertDialog(final GdxLauncher dracoGame, AlertConstraint alertConstraint, Skin skin, DialogDismiss dialogDismiss, Stage stage, String alertDialogBackGroundImageName, String iconImageName, String headerContent, String contentImageName, String descriptionContent, boolean isDialogActivate, String... buttons) {
        Dialog alertDialog = new AlertDialog(dracoGame, alertConstraint, skin, dialogDismiss, alertDialogBackGroundImageName, iconImageName, headerContent, contentImageName, descriptionContent, isDialogActivate, buttons) {

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };

        alertDialog.setMovable(false);
        alertDialog.show(stage);
        return alertDialog;
    }

    /**
     * Hands the current screen and the DialogDismiss to InternalTriviaDialog and returns the shown
     * dialog.
     */
    public Dialog getInternalTriviaDialog(final GdxLauncher dracoGame, Skin skin, final Stage stage, DialogDismiss dialogDismiss, final AbstractScreen abstractScreen) {
        final Dialog internalTriviaDialog = new InternalTriviaDialog(dracoGame, stage, skin, abstractScreen, dialogDismiss) {

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }

        };
        internalTriviaDialog.setMovable(false);
        internalTriviaDialog.show(stage);
        return internalTriviaDialog;

    }

    public void callMoreAppsDialog(Skin skin, Stage stage) {
    }

    /**
     * Builds, shows and returns the pause dialog; the DialogDismiss is handed to PauseDialog.
     */
    public Dialog getPauseDialog(final GdxLauncher gdxLauncher, Stage stage, Skin skin, DialogDismiss dialogDismiss) {

        Dialog pauseDialog = new PauseDialog(gdxLauncher, skin, dialogDismiss) {


            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        pauseDialog.setMovable(false);
        pauseDialog.show(stage);
        return pauseDialog;
    }

    public void callInAppDialog(final GdxLauncher dracoGame, Skin skin, Stage stage, AbstractScreen screen, InAppDialogCallback callback, String dracoinPurchaseSeqValue) {

        // Saved before the dialog opens; handlePurchase in executeInApp later reports this static
        // value as the 'Dracoin Purchase Sequence' event.
        GdxLauncher.dracoinPurchaseSequenceValue = dracoinPurchaseSeqValue;
        dracoGame.inAppDialog = new InAppDialog(dracoGame, screen, skin, stage, callback) {
            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        dracoGame.inAppDialog.setMovable(false);
        dracoGame.inAppDialog.show(stage);
    }

    /**
     * Runs one purchase for productIdentifier. It installs a purchase manager with a single offer,
     * and on install restores to see whether the product is already owned. It then either reports
     * a restore or starts the purchase. Results arrive in the observer callbacks, which queue UI
     * work on the render thread with postRunnable.
     */
    public void executeInApp(final GdxLauncher dracoGame, final String productIdentifier, final InAppDialogCallback callback, InAppDialog inAppDialog) {

        dracoGame.showToast("Connecting to store..");
        // Reset before each attempt so the guard in handlePurchase lets one credit through for
        // this purchase.
        dracoGame.inAppPurchaseCompleted = false;
        // Stops early when no purchase manager exists or the connectivity check fails; the store
        // toast above has already shown either way.
        if (!PurchaseSystem.hasManager() || dracoGame.checkInternet(StaticObjectProvider.getInstance().getAppMessageController().getValue("msgFeatureRequiresInternet"), true) == false) {
            Gdx.app.log("INAPP LOG - ", "no purchase manager found.");
            return;
        }
        PurchaseManagerConfig config = new PurchaseManagerConfig();

        // Unlock-levels and remove-ads are entitlements, owned once and returned by a restore;
        // every other identifier, such as the dracoin packs, is a consumable that can be bought
        // again.
        if (productIdentifier.equalsIgnoreCase(("com.seltavik.game.unlocklevels")) || productIdentifier.equalsIgnoreCase("com.seltavik.game.removeads")) {  // if non-consumable
            config.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(productIdentifier).putIdentifierForStore("GooglePlay", productIdentifier));
        } else {
            config.addOffer(new Offer().setType(OfferType.CONSUMABLE)
                    .setIdentifier(productIdentifier)
                    .putIdentifierForStore("GooglePlay", productIdentifier));
        }

        // The store parameter is added only when running on Android.
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            config.addStoreParam("GooglePlay", "YOUR_GOOGLE_PLAY_PUBLIC_KEY");
        }

        try {
            // install leads to handleInstall or handleInstallError, and the callbacks chain from
            // there to restore and then purchase.
            PurchaseSystem.install(new PurchaseObserver() {
                @Override
                public void handleRestore(final Transaction[] transactions) {
                    Gdx.app.log("INAPP LOG - ", " - total " + transactions.length + " purchased products");
                    boolean isAlreadyPurchased = false;
                    for (int i = 0; i < transactions.length; i++) {
                        Gdx.app.log("INAPP LOG - ", transactions[i].getIdentifier());
                        if (transactions[i].getIdentifier().equalsIgnoreCase(productIdentifier)) {
                            isAlreadyPurchased = true;
                            break;
                        } else {
                            isAlreadyPurchased = false;
                        }
                    }

                    if (!isAlreadyPurchased) {
                        Gdx.app.log("INAPP LOG - ", "purchasing: " + productIdentifier);
                        PurchaseSystem.purchase(productIdentifier);
                    } else {
                        // Only the two entitlement identifiers lead to callback.purchaseRestore;
                        // for any other owned identifier this branch does nothing.
                        if (productIdentifier.equalsIgnoreCase(("com.seltavik.game.unlocklevels"))) {
                            if (callback != null) {
                                // Queued with postRunnable so the callback runs on the libGDX
                                // render thread.
                                Gdx.app.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.purchaseRestore();
                                    }
                                });
                            }
                        } else if (productIdentifier.equalsIgnoreCase("com.seltavik.game.removeads")) {
                            if (callback != null) {
                                Gdx.app.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.purchaseRestore();
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public void handleRestoreError(Throwable e) {
                    Gdx.app.log("INAPP LOG - ", "error during purchase manager restore: " + e);
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.dialogDismiss();
                            }
                        }
                    });
                    dracoGame.showToast(e.toString());
                }

                // A restore is requested first, so owned entitlements are found before any
                // purchase is attempted.
                public void handleInstall() {
                    Gdx.app.log("INAPP LOG - ", "purchase manager installed: " + PurchaseSystem.storeName());
                    Gdx.app.log("INAPP LOG - ", "do a restore to check inventory");
                    PurchaseSystem.purchaseRestore();
                }

                public void handleInstallError(Throwable paramThrowable) {
                    Gdx.app.log("INAPP LOG - ", "error installing purchase manager: " + paramThrowable);
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.dialogDismiss();
                            }
                        }
                    });
                    dracoGame.showToast(paramThrowable.toString());
                }

                // Credits the purchase on the render thread; the switch keys on the requested
                // productIdentifier captured by executeInApp, not on the transaction's identifier.
                public void handlePurchase(Transaction paramTransaction) {
                    Gdx.app.log("INAPP LOG - ", "purchased: " + paramTransaction.getIdentifier());
                    Gdx.app.log("INAPP LOG - ", paramTransaction.toString());
                    Gdx.app.log("INAPP LOG - ", "purchase complete once");
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.app.log("INAPP LOG - ", "purchase complete");
                            // The flag turns a repeated purchase callback into a no-op, so coins
                            // are added once per executeInApp call.
                            if (!dracoGame.inAppPurchaseCompleted) {
                                // The balance is read once and each pack adds its fixed amount;
                                // with 120 dracoins, the 500 pack stores 620.
                                int dracoinBalance = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
                                switch (productIdentifier) {
                                    case "com.seltavik.game.dracoins500":
                                        UserDBProvider.getInstance().getUserController().setDracoinsBalance(dracoinBalance + 500);
                                        dracoGame.inAppPurchaseCompleted = true;
                                        if (callback != null) {
                                            callback.purchaseComplete();
                                        }
                                        dracoGame.setEventWithParam("Dracoin Purchase Sequence", GdxLauncher.dracoinPurchaseSequenceValue);
                                        dracoGame.setEventWithParam("InApp Level Number", String.valueOf(dracoGame.episode.getCurrentLevel()));
                                        break;
                                    case "com.seltavik.game.dracoins1000":
                                        UserDBProvider.getInstance().getUserController().setDracoinsBalance(dracoinBalance + 1000);
                                        dracoGame.inAppPurchaseCompleted = true;
                                        if (callback != null) {
                                            callback.purchaseComplete();
                                        }
                                        dracoGame.setEventWithParam("Dracoin Purchase Sequence", GdxLauncher.dracoinPurchaseSequenceValue);
                                        dracoGame.setEventWithParam("InApp Level Number", String.valueOf(dracoGame.episode.getCurrentLevel()));
                                        break;
                                    case "com.seltavik.game.dracoins2500":
                                        UserDBProvider.getInstance().getUserController().setDracoinsBalance(dracoinBalance + 2500);
                                        dracoGame.inAppPurchaseCompleted = true;
                                        if (callback != null) {
                                            callback.purchaseComplete();
                                        }
                                        dracoGame.setEventWithParam("Dracoin Purchase Sequence", GdxLauncher.dracoinPurchaseSequenceValue);
                                        dracoGame.setEventWithParam("InApp Level Number", String.valueOf(dracoGame.episode.getCurrentLevel()));
                                        break;
                                    case "com.seltavik.game.dracoins5000":
                                        UserDBProvider.getInstance().getUserController().setDracoinsBalance(dracoinBalance + 5000);
                                        dracoGame.inAppPurchaseCompleted = true;
                                        if (callback != null) {
                                            callback.purchaseComplete();
                                        }
                                        dracoGame.setEventWithParam("Dracoin Purchase Sequence", GdxLauncher.dracoinPurchaseSequenceValue);
                                        dracoGame.setEventWithParam("InApp Level Number", String.valueOf(dracoGame.episode.getCurrentLevel()));
                                        break;
                                    // Unlocking levels only records completion, notifies the
                                    // callback and logs the level; the balance read above is not
                                    // used.
                                    case ("com.seltavik.game.unlocklevels"):
                                        dracoGame.inAppPurchaseCompleted = true;
                                        if (callback != null) {
                                            callback.purchaseComplete();
                                        }
                                        dracoGame.setEventWithParam("InApp Level Number", String.valueOf(dracoGame.episode.getCurrentLevel()));
                                        break;
                                    case ("com.seltavik.game.removeads"):
                                        // Marks the app ad-free first; with no callback,
                                        // restartApp runs in its place, and the toast shows in
                                        // both cases.
                                        dracoGame.setAppAdFree();
                                        dracoGame.inAppPurchaseCompleted = true;
                                        if (callback != null) {
                                            callback.purchaseComplete();
                                        } else {
                                            dracoGame.restartApp();
                                        }
                                        dracoGame.showToast("Adfree Pack Purchased!");
                                        dracoGame.setEventWithParam("InApp Level Number", String.valueOf(dracoGame.episode.getCurrentLevel()));
                                        break;
                                }
                                // Disposal sits inside the guard, so an identifier that matches no
                                // case still disposes the manager without crediting anything.
                                Gdx.app.log("INAPP LOG - ", "disposing the purchase manager.");
                                PurchaseSystem.dispose();
                                Gdx.app.log("INAPP LOG - ", "InApp System: COMPLETED");
                            }
                        }
                    });
                }

                // A purchase error dismisses through the callback on the render thread and shows
                // the exception text as a toast.
                public void handlePurchaseError(Throwable paramThrowable) {
                    Gdx.app.log("INAPP LOG - ", "error purchasing: " + paramThrowable);
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.dialogDismiss();
                            }
                        }
                    });
                    dracoGame.showToast(paramThrowable.toString());
                }

                // Cancelling dismisses through the callback and disposes the manager, both on the
                // render thread.
                public void handlePurchaseCanceled() {
                    Gdx.app.log("INAPP LOG - ", "purchase cancelled.");
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.app.log("INAPP LOG - ", "user canceled! - disposing the purchase manager.");
                            if (callback != null) {
                                callback.dialogDismiss();
                            }
                            PurchaseSystem.dispose();
                            Gdx.app.log("INAPP LOG - ", "InApp System: COMPLETED");
                        }
                    });
                }
            }, config);
        } catch (Exception e) {
            // Exceptions thrown by install itself are printed, and the method returns.
            e.printStackTrace();
        }
    }

    /**
     * Shows a smaller scorecard reward popup, the screen width divided by 1.4 and the height by
     * 2.3, which slides in, pauses and removes itself.
     */
    public Dialog getRewardDialog(Stage stage, Skin skin, final int rewardPoint) {
        Dialog rewardDialog = new ScorecardRewardDialog(skin, rewardPoint) {

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH / 1.4f;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT / 2.3f;
            }
        };
        rewardDialog.setMovable(false);
        // show returns the dialog, so the position is set right after show has centered it.
        rewardDialog.show(stage).setPosition(EvConstant.SCREEN_GRAPHICS_WIDTH / 6.9f, EvCommon.getInstance().getPropotionateHeight(200));
        // Snaps to alpha 0 at the top edge over 0.1 s, fades in while dropping to height/6 in 0.2
        // s, rises to height/3.5 in 0.2 s, holds 1.5 s, slides to y 0 in 0.2 s, then is removed:
        // 2.2 s in all.
        rewardDialog.addAction(Actions.sequence(Actions.parallel(Actions.alpha(0f),
                        Actions.moveTo(EvConstant.SCREEN_GRAPHICS_WIDTH / 7f, EvConstant.SCREEN_GRAPHICS_HEIGHT, 0.1f)), Actions.parallel(Actions.alpha(1f, 0.2f),
                        Actions.moveTo(EvConstant.SCREEN_GRAPHICS_WIDTH / 7f, EvConstant.SCREEN_GRAPHICS_HEIGHT / 6f, 0.2f)), Actions.moveTo(EvConstant.SCREEN_GRAPHICS_WIDTH / 7f, EvConstant.SCREEN_GRAPHICS_HEIGHT / 3.5f, 0.2f),
                Actions.delay(1.5f),
                Actions.parallel(Actions.alpha(1f, 0.2f),
                        Actions.moveTo(EvConstant.SCREEN_GRAPHICS_WIDTH / 7f, 0, 0.2f)), Actions.removeActor()));

        return rewardDialog;
    }

    /**
     * Shows and returns the time-booster dialog, whose result sets dracoGame.pause back to false.
     */
    public Dialog getTimeBoosterDialog(final GdxLauncher dracoGame, Stage stage, Skin skin, DialogDismiss dialogDismiss) {

        Dialog timeBoosterDialog = new TimeBoosterDialog(dracoGame, skin, dialogDismiss) {


            // Dialog.result runs when a button registered with a result object is clicked; here it
            // only clears the launcher's pause flag.
            protected void result(Object object) {
                dracoGame.pause = false;
            }

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        timeBoosterDialog.setMovable(false);
        timeBoosterDialog.show(stage);
        return timeBoosterDialog;
    }

    /**
     * Shows a movable transition dialog at posX and posY and tears it down in a task scheduled
     * with a 4.0 delay, whatever the player does meanwhile.
     */
    public void callTransitionDialog(final GdxLauncher dracoGame, Stage stage, Skin skin, TransitionDialogConstraint transitionDialogConstraint, float posX, float posY, String bgImageName, String imageName, String buttonText, String headerImage, String btnImageType) {
        final Dialog transitionDialog = new TransitionDialog(dracoGame, transitionDialogConstraint, posX, posY, skin, bgImageName, imageName, buttonText, headerImage, btnImageType) {

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        transitionDialog.setMovable(true);
        transitionDialog.show(stage);
        // Each call makes its own timer, which the task clears and stops after removing the
        // dialog.
        final Timer timer = new Timer();
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                // hide starts the closing fade, clear then drops the dialog's actions, listeners
                // and children, and remove detaches it from the stage at once.
                transitionDialog.hide();
                transitionDialog.clear();
                transitionDialog.cancel();
                transitionDialog.remove();
                timer.clear();
                timer.stop();
            }
        }, 4.0f);
    }

    /**
     * Same as callTransitionDialog except the scheduled teardown uses a 6.0 delay instead of 4.0.
     */
    public void callTransitionDialogForTrivia(final GdxLauncher dracoGame, Stage stage, Skin skin, TransitionDialogConstraint transitionDialogConstraint, float posX, float posY, String bgImageName, String imageName, String buttonText, String headerImage, String btnImageType) {
        final Dialog transitionDialog = new TransitionDialog(dracoGame, transitionDialogConstraint, posX, posY, skin, bgImageName, imageName, buttonText, headerImage, btnImageType) {

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        transitionDialog.setMovable(true);
        transitionDialog.show(stage);
        final Timer timer = new Timer();
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                transitionDialog.hide();
                transitionDialog.clear();
                transitionDialog.cancel();
                transitionDialog.remove();
                timer.clear();
                timer.stop();
            }
        }, 6.0f);
    }

    /**
     * Level variant without a timer: the DialogDismiss goes to LevelTransitionDialog and the
     * dialog is returned, so closing it is left to that dialog or the caller.
     */
    public Dialog callTransitionDialogForLevelIndicator(final GdxLauncher dracoGame, Stage stage, Skin skin, TransitionDialogConstraint transitionDialogConstraint, float posX, float posY, String bgImageName, String imageName, String buttonText, String headerImage, String btnImageType, DialogDismiss dialogDismiss) {
        Dialog transitionDialog = new LevelTransitionDialog(dracoGame, transitionDialogConstraint, posX, posY, skin, bgImageName, imageName, buttonText, headerImage, btnImageType, dialogDismiss) {

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        transitionDialog.setMovable(true);
        transitionDialog.show(stage);
        return transitionDialog;
    }

    /**
     * Passes ThemeVariable.SPIN_WHEEL_ITEMS to the spin wheel dialog and keeps the dialog in the
     * launcher's spinWheelDialog field.
     */
    public void callSpinWheelDialog(final GdxLauncher dracoGame, Stage stage, Skin skin, DialogDismiss dialogDismiss) {
        dracoGame.spinWheelDialog = new SpinWheelDialog(dracoGame, skin, dialogDismiss, ThemeVariable.SPIN_WHEEL_ITEMS) {

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        dracoGame.spinWheelDialog.setMovable(false);
        dracoGame.spinWheelDialog.show(stage);
    }

    /**
     * Keeps the dialog in the launcher's rewardDialog field; rewardType goes to
     * DracoinsRewardDialog unchanged.
     */
    public void callDailyRewardsDialog(final GdxLauncher dracoGame, AbstractScreen abstractScreen, Stage stage, DialogDismiss dialogDismiss, int rewardType) {
        dracoGame.rewardDialog = new DracoinsRewardDialog(dracoGame, abstractScreen, stage, dialogDismiss, rewardType) {

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        dracoGame.rewardDialog.setMovable(false);
        dracoGame.rewardDialog.show(stage);
    }


    /**
     * The FAQ dialog is kept in the launcher's faqDialog field.
     */
    public void callFaqDialog(final GdxLauncher dracoGame, Stage stage) {
        dracoGame.faqDialog = new FaqDetailDialog(dracoGame) {


            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }
        };
        dracoGame.faqDialog.setMovable(false);
        dracoGame.faqDialog.show(stage);
    }

    /**
     * The blank identifier becomes default_image.png; otherwise everything after the first '=' is
     * kept, so 'icon=star.png' gives 'star.png', and names without '=' pass through unchanged.
     */
    public String getImageName(String imageName) {
        if (imageName.equalsIgnoreCase(EvConstant.BLANK_IMAGE_IDENTIFIER)) {
            imageName = "default_image.png";
        } else if (imageName.contains("=")) {
            imageName = imageName.substring(imageName.indexOf("=") + 1, imageName.length());
        }
        return imageName;
    }

    /**
     * Returns 0 to value - 1; value must be positive, or Random.nextInt throws
     * IllegalArgumentException.
     */
    public int getRandonValue(int value) {
        Random random = new Random();
        return random.nextInt(value);
    }

    /**
     * Removes a dialog at once with the same four calls the transition timers use; the
     * free-dracoin dialog's click listener calls it.
     */
    private void dismissDialog(Dialog dialog) {
        dialog.hide();
        dialog.clear();
        dialog.cancel();
        dialog.remove();
    }

    /**
     * Adds the configured 'Earn Dracoins' amount on the render thread and refreshes the label if
     * one is given; a config of 50 and a balance of 200 shows 250. A non-integer config value
     * makes parseInt throw inside the runnable.
     */
    public void addVideoReward(final Label label) {

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                int dracoinBalance = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
                UserDBProvider.getInstance().getUserController().setDracoinsBalance(Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getValue("Earn Dracoins")) + dracoinBalance);
                if (label != null) {
                    label.setText("" + UserDBProvider.getInstance().getUserController().getDracoinsBalance());
                }
            }
        });
    }

    /**
     * Builds a 2x2 texture of the four corner colors; linear filtering blends between them when
     * the texture is stretched, giving a smooth gradient.
     */
    public Texture getGradientTexture(Color tL, Color tR, Color bL, Color bR) {

        // RGBA4444 keeps 4 bits per channel, so each channel is cut to 16 levels.
        Pixmap pm = new Pixmap(2, 2, Pixmap.Format.RGBA4444);

        //Bottom left, bottom right, top left, top right
        pm.drawPixel(0, 1, Color.rgba8888(bL));
        pm.drawPixel(1, 1, Color.rgba8888(bR));
        // Pixmap rows count from the top, so y 0 holds the top colors and y 1 the bottom ones.
        pm.drawPixel(0, 0, Color.rgba8888(tL));
        pm.drawPixel(1, 0, Color.rgba8888(tR));

        // Creating the texture uploads the pixel data, so the pixmap can be disposed right away;
        // the caller owns the texture and must dispose it.
        Texture tx = new Texture(pm);
        pm.dispose();
        tx.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return tx;
    }

    /**
     * A 1x1 texture of one color, which stretches to a solid fill; the caller disposes it.
     */
    public Texture getTexture(Color color) {
        Pixmap pm = new Pixmap(1, 1, Pixmap.Format.RGBA4444);
        pm.drawPixel(0, 0, Color.rgba8888(color));
        Texture texture = new Texture(pm);
        pm.dispose();
        return texture;
    }

    /**
     * r, g and b are given on a 0 to 255 scale and divided by 255, while a is already 0 to 1;
     * (255, 128, 0, 0.5f) gives full red, about half green and 50% opacity.
     */
    public Texture getAlphaTexture(float r, float g, float b, float a) {
        Pixmap pm = new Pixmap(1, 1, Pixmap.Format.RGBA4444);
        pm.drawPixel(0, 0, Color.rgba8888(new Color(r / 255, g / 255, b / 255, a)));
        Texture texture = new Texture(pm);
        pm.dispose();
        return texture;
    }

    /**
     * Hands the URL to the platform through Gdx.net.openURI.
     */
    public void callWebElement(String url) {
        Gdx.net.openURI(url);
    }

    /**
     * Treats null, the empty string and the text 'null' in any letter case as empty; a
     * whitespace-only string counts as not empty.
     */
    public boolean isStringEmpty(String str) {
        if (str == null || str == "" || str.equalsIgnoreCase("null") || str.equalsIgnoreCase(null) || str.equalsIgnoreCase("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the version saved under the key differs from appVersion, then stores
     * appVersion under that key. With 3 saved and appVersion 4, it returns true and stores 4, so
     * the next call returns false. If neither key exists, -1 differs from Integer.MIN_VALUE, so
     * the first call returns true and stores MIN_VALUE.
     */
    public boolean getExtractionFlag(String currentDBVersionInPreference) {
        boolean extractionFlag = false;
        Preferences preferences = Gdx.app.getPreferences("gamePreference");
        int currentDBVersion = preferences.getInteger(currentDBVersionInPreference, -1);
        int newAppVersion = preferences.getInteger("appVersion", Integer.MIN_VALUE);
        if (currentDBVersion != newAppVersion) {
            extractionFlag = true;
            // flush persists the change right away; without it the new version could be lost if
            // the app exits before a later flush.
            preferences.putInteger(currentDBVersionInPreference, newAppVersion).flush();
        }

        return extractionFlag;
    }

    /**
     * Replaces every literal occurrence without any regex, so special characters need no escaping,
     * and returns a new string.
     */
    public String replaceSpecialCharacter(String str, String stringWithSpecialCharacter, String replacementString) {
        return str.replace(stringWithSpecialCharacter, replacementString);
    }
}
