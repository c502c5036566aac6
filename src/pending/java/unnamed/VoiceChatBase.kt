/*
 * A modifier node type declaring layout, draw and listener interfaces, with no body.
 */
package unnamed

class VoiceChatBase : ModifierNode(), LayoutModifier, DrawModifierNode, ValueProvider3, Listener2, Observer3, Handler2
