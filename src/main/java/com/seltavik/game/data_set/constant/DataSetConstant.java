package com.seltavik.game.data_set.constant;

/**
 * Data set constants.
 */
public interface DataSetConstant {
    // Image zips under assets/Image/ (EvConstant.GAME_IMAGE_PATH), unpacked by ZippedImageExtractor
    String[] IMAGE_SETS_NAMES = {"game_images.zip"};
}
