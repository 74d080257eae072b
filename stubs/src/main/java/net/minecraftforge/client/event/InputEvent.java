// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final boolean useItem;
        private boolean swingHand = true;

        /**
         * Only the use-item flag is kept; Forge's event also carries the hand and key mapping.
         */
        public InteractionKeyMappingTriggered(boolean useItem) { this.useItem = useItem; }

        public boolean isUseItem() { return useItem; }
        public boolean shouldSwingHand() { return swingHand; }
        public void setSwingHand(boolean swingHand) { this.swingHand = swingHand; }
    }

    public static class MouseButton {
        public static class Pre extends InputEvent {
            private final int button, action;

            public Pre(int button, int action) { this.button = button; this.action = action; }

            public int getButton() { return button; }
            public int getAction() { return action; }
        }
    }
}
