/*
 * Names six machine-learning features; declaration order sets each ordinal.
 */
package unnamed;

public enum MlKitFeature {
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION,
    TOXICITY_DETECTION,
    IMAGE_CAPTIONING;
}
