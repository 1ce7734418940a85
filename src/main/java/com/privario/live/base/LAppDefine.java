package com.privario.live.base;

/**
 * Settings of the Live2D layer: the debug log switch and, by costume number 0-5, the asset paths of
 * each costume's model and texture.
 */
public class LAppDefine {
	public static final boolean DEBUG_LOG = false;

	/**
	 * Indexed by costume number; both arrays must keep the same length and order, as LAppView
	 * reads one entry of each for the same number.
	 */
	public static final String[] MODEL_PATHS = {
			"live2d/costume_00/model.moc",
			"live2d/costume_01/model.moc",
			"live2d/costume_02/model.moc",
			"live2d/costume_03/model.moc",
			"live2d/costume_04/model.moc",
			"live2d/costume_05/model.moc" };

	public static final String[] TEXTURE_PATHS = {
			"live2d/costume_00/texture_00.png",
			"live2d/costume_01/texture_00.png",
			"live2d/costume_02/texture_00.png",
			"live2d/costume_03/texture_00.png",
			"live2d/costume_04/texture_00.png",
			"live2d/costume_05/texture_00.png" };
}
