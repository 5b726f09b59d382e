package io.itimetraveler.widget.picker;

/**
 * Stand-in for io.itimetraveler's PicketOptions (the wheel-picker library is not served here).
 * Holds the two options the app sets; the stand-in WheelPicker always lays its columns out in
 * equal widths and keeps them independent (no linkage).
 */
public class PicketOptions {
    public final boolean linkage;
    public final boolean dividedEqually;

    private PicketOptions(boolean linkage, boolean dividedEqually) {
        this.linkage = linkage;
        this.dividedEqually = dividedEqually;
    }

    public static class Builder {
        private boolean linkage;
        private boolean dividedEqually;

        public Builder linkage(boolean linkage) {
            this.linkage = linkage;
            return this;
        }

        public Builder dividedEqually(boolean dividedEqually) {
            this.dividedEqually = dividedEqually;
            return this;
        }

        public PicketOptions build() {
            return new PicketOptions(linkage, dividedEqually);
        }
    }
}
