package com.example.ivbaranov.ma;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int mli_border = 0x7f0301e5;
        public static final int mli_border_color = 0x7f0301e6;
        public static final int mli_border_size = 0x7f0301e7;
        public static final int mli_initials = 0x7f0301e8;
        public static final int mli_initials_number = 0x7f0301e9;
        public static final int mli_letter = 0x7f0301ea;
        public static final int mli_letter_color = 0x7f0301eb;
        public static final int mli_letter_size = 0x7f0301ec;
        public static final int mli_letters_number = 0x7f0301ed;
        public static final int mli_round_rect_rx = 0x7f0301ee;
        public static final int mli_round_rect_ry = 0x7f0301ef;
        public static final int mli_shape_color = 0x7f0301f0;
        public static final int mli_shape_type = 0x7f0301f1;


        private attr() {
        }
    }

    public static final class id {
        public static final int circle = 0x7f090099;
        public static final int rect = 0x7f090164;
        public static final int round_rect = 0x7f09016a;
        public static final int triangle = 0x7f0901f5;


        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MaterialLetterIcon;
        public static final int MaterialLetterIcon_mli_border = 0;
        public static final int MaterialLetterIcon_mli_border_color = 1;
        public static final int MaterialLetterIcon_mli_border_size = 2;
        public static final int MaterialLetterIcon_mli_initials = 3;
        public static final int MaterialLetterIcon_mli_initials_number = 4;
        public static final int MaterialLetterIcon_mli_letter = 5;
        public static final int MaterialLetterIcon_mli_letter_color = 6;
        public static final int MaterialLetterIcon_mli_letter_size = 7;
        public static final int MaterialLetterIcon_mli_letters_number = 8;
        public static final int MaterialLetterIcon_mli_round_rect_rx = 9;
        public static final int MaterialLetterIcon_mli_round_rect_ry = 10;
        public static final int MaterialLetterIcon_mli_shape_color = 11;
        public static final int MaterialLetterIcon_mli_shape_type = 12;

        static {
            MaterialLetterIcon = new int[]{
                    R.attr.mli_border, R.attr.mli_border_color, R.attr.mli_border_size,
                    R.attr.mli_initials, R.attr.mli_initials_number, R.attr.mli_letter,
                    R.attr.mli_letter_color, R.attr.mli_letter_size, R.attr.mli_letters_number,
                    R.attr.mli_round_rect_rx, R.attr.mli_round_rect_ry, R.attr.mli_shape_color,
                    R.attr.mli_shape_type
            };
        }

        private styleable() {
        }
    }
}
