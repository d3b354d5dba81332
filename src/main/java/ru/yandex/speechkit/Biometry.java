/*
 * Immutable voice-analysis scores that can be sent through an Android Parcel. They hold an age
 * estimate, male/female and child/adult scores, a Group of age-and-sex scores, an Emotion set and
 * per-language scores. Each Parcelable writes its fields in a fixed order, and its Parcel
 * constructor reads them back in that same order. A field added, removed or reordered must
 * therefore change in both places at once. Biometry nests Group and Emotion as parcelables and
 * LanguageScore as a typed array.
 */
package ru.yandex.speechkit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class Biometry implements Parcelable {

    private final float age;

    private final float maleScore;

    private final float femaleScore;

    private final float childScore;

    private final float adultScore;

    private final Group group;

    private final Emotion emotion;

    /**
     * Kept by reference from the constructor, while getLanguageScores hands out a copy.
     */
    private final LanguageScore[] languageScores;

    /**
     * Nothing is checked or normalised: scores are stored as given, and the array is kept by
     * reference, not copied.
     */
    public Biometry(float age, float maleScore, float femaleScore, float childScore, float adultScore, Group group, Emotion emotion, LanguageScore[] languageScores) {
        this.age = age;
        this.maleScore = maleScore;
        this.femaleScore = femaleScore;
        this.childScore = childScore;
        this.adultScore = adultScore;
        this.group = group;
        this.emotion = emotion;
        this.languageScores = languageScores;
    }

    /**
     * Reads the five floats in the exact order writeToParcel wrote them, then Group and Emotion
     * through this class's class loader, then the LanguageScore array. Reading any item out of
     * place shifts every later value.
     */
    public Biometry(Parcel parcel) {
        this.age = parcel.readFloat();
        this.maleScore = parcel.readFloat();
        this.femaleScore = parcel.readFloat();
        this.childScore = parcel.readFloat();
        this.adultScore = parcel.readFloat();
        this.group = parcel.readParcelable(getClass().getClassLoader());
        this.emotion = parcel.readParcelable(getClass().getClassLoader());
        // Because CREATOR is a raw Creator, the result is only known as Object[] at compile time.
        // It is copied into a LanguageScore[] of the same length, so three entries give a new
        // three-element array.
        Object[] tempScores = parcel.createTypedArray(LanguageScore.CREATOR);
        this.languageScores = Arrays.copyOf(tempScores, tempScores.length, LanguageScore[].class);
    }

    public float getAdultScore() {
        return adultScore;
    }

    public float getAge() {
        return age;
    }

    public float getChildScore() {
        return childScore;
    }

    public Emotion getEmotion() {
        return emotion;
    }

    public float getFemaleScore() {
        return femaleScore;
    }

    public Group getGroup() {
        return group;
    }

    /**
     * Returns a shallow copy, so callers cannot replace or reorder the stored entries. The
     * LanguageScore elements are shared, and they have only final fields.
     */
    public LanguageScore[] getLanguageScores() {
        return Arrays.copyOf(languageScores, languageScores.length);
    }

    public float getMaleScore() {
        return maleScore;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each LanguageScore through its own toString, and the nested Group
        // and Emotion print through theirs.
        return "Biometry{" +
                "age=" + age +
                ", maleScore=" + maleScore +
                ", femaleScore=" + femaleScore +
                ", childScore=" + childScore +
                ", adultScore=" + adultScore +
                ", group=" + group +
                ", emotion=" + emotion +
                ", languageScores=" + Arrays.toString(languageScores) +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes through the getters in the order the Parcel constructor reads: age, male, female,
        // child and adult scores, then group, emotion and the language array.
        dest.writeFloat(getAge());
        dest.writeFloat(getMaleScore());
        dest.writeFloat(getFemaleScore());
        dest.writeFloat(getChildScore());
        dest.writeFloat(getAdultScore());
        // writeParcelable records the class name first, and readParcelable uses it with the given
        // loader to find that class's CREATOR.
        dest.writeParcelable(group, 0);
        dest.writeParcelable(emotion, 0);
        dest.writeTypedArray(languageScores, 0);
    }

    /**
     * Android locates this field by name to rebuild a Biometry from a Parcel; newArray sizes
     * arrays when typed arrays are read.
     */
    public static final Creator CREATOR = new Creator() {

        @Override
        public Biometry createFromParcel(Parcel parcel) {
            return new Biometry(parcel);
        }

        @Override
        public Biometry[] newArray(int size) {
            return new Biometry[size];
        }
    };

    /**
     * Five emotion scores, stored as given without any range check.
     */
    public static class Emotion implements Parcelable {

        public Emotion(float angerScore, float dissappScore, float joyScore, float neutralScore, float pleasureScore) {
            this.angerScore = angerScore;
            this.dissappScore = dissappScore;
            this.joyScore = joyScore;
            this.neutralScore = neutralScore;
            this.pleasureScore = pleasureScore;
        }

        /**
         * Must read exactly the five floats writeToParcel wrote, in the same order. A mismatch
         * would also shift what Biometry reads after the Emotion, starting with the language
         * array.
         */
        public Emotion(Parcel parcel) {
            this.angerScore = parcel.readFloat();
            this.dissappScore = parcel.readFloat();
            this.joyScore = parcel.readFloat();
            this.neutralScore = parcel.readFloat();
            this.pleasureScore = parcel.readFloat();
        }

        public float getAngerScore() {
            return angerScore;
        }

        public float getDissappScore() {
            return dissappScore;
        }

        public float getJoyScore() {
            return joyScore;
        }

        public float getNeutralScore() {
            return neutralScore;
        }

        public float getPleasureScore() {
            return pleasureScore;
        }

        /**
         * Declared after the methods, but final and set by both constructors before any getter can
         * run.
         */
        private final float angerScore;

        private final float dissappScore;

        private final float joyScore;

        private final float neutralScore;

        private final float pleasureScore;

        @Override
        public String toString() {
            return "Emotion{" +
                    "angerScore=" + angerScore +
                    ", dissappScore=" + dissappScore +
                    ", joyScore=" + joyScore +
                    ", neutralScore=" + neutralScore +
                    ", pleasureScore=" + pleasureScore +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(angerScore);
            dest.writeFloat(dissappScore);
            dest.writeFloat(joyScore);
            dest.writeFloat(neutralScore);
            dest.writeFloat(pleasureScore);
        }

        /**
         * Reached through Biometry's readParcelable call, via the class name that writeParcelable
         * stored.
         */
        public static final Creator CREATOR = new Creator() {

            @Override
            public Emotion createFromParcel(Parcel parcel) {
                return new Emotion(parcel);
            }

            @Override
            public Emotion[] newArray(int size) {
                return new Emotion[size];
            }
        };
    }

    /**
     * Seven scores split by age band and sex. No code here ties them to Biometry's own child,
     * adult, male or female scores.
     */
    public static class Group implements Parcelable {

        public Group(float childScore, float youngMaleScore, float youngFemaleScore, float adultMaleScore, float adultFemaleScore, float seniorMaleScore, float seniorFemaleScore) {
            this.childScore = childScore;
            this.youngMaleScore = youngMaleScore;
            this.youngFemaleScore = youngFemaleScore;
            this.adultMaleScore = adultMaleScore;
            this.adultFemaleScore = adultFemaleScore;
            this.seniorMaleScore = seniorMaleScore;
            this.seniorFemaleScore = seniorFemaleScore;
        }

        /**
         * The read order must mirror writeToParcel: child, young male, young female, adult male,
         * adult female, senior male, senior female.
         */
        public Group(Parcel parcel) {
            this.childScore = parcel.readFloat();
            this.youngMaleScore = parcel.readFloat();
            this.youngFemaleScore = parcel.readFloat();
            this.adultMaleScore = parcel.readFloat();
            this.adultFemaleScore = parcel.readFloat();
            this.seniorMaleScore = parcel.readFloat();
            this.seniorFemaleScore = parcel.readFloat();
        }

        public float getAdultFemaleScore() {
            return adultFemaleScore;
        }

        public float getAdultMaleScore() {
            return adultMaleScore;
        }

        public float getChildScore() {
            return childScore;
        }

        public float getSeniorFemaleScore() {
            return seniorFemaleScore;
        }

        public float getSeniorMaleScore() {
            return seniorMaleScore;
        }

        public float getYoungFemaleScore() {
            return youngFemaleScore;
        }

        public float getYoungMaleScore() {
            return youngMaleScore;
        }

        private final float childScore;

        private final float youngMaleScore;

        private final float youngFemaleScore;

        private final float adultMaleScore;

        private final float adultFemaleScore;

        private final float seniorMaleScore;

        private final float seniorFemaleScore;

        @Override
        public String toString() {
            return "Group{" +
                    "childScore=" + childScore +
                    ", youngMaleScore=" + youngMaleScore +
                    ", youngFemaleScore=" + youngFemaleScore +
                    ", adultMaleScore=" + adultMaleScore +
                    ", adultFemaleScore=" + adultFemaleScore +
                    ", seniorMaleScore=" + seniorMaleScore +
                    ", seniorFemaleScore=" + seniorFemaleScore +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(childScore);
            dest.writeFloat(youngMaleScore);
            dest.writeFloat(youngFemaleScore);
            dest.writeFloat(adultMaleScore);
            dest.writeFloat(adultFemaleScore);
            dest.writeFloat(seniorMaleScore);
            dest.writeFloat(seniorFemaleScore);
        }

        /**
         * Found through the class name stored by Biometry's writeParcelable when the Group is read
         * back.
         */
        public static final Creator CREATOR = new Creator() {
            @Override
            public Group createFromParcel(Parcel parcel) {
                return new Group(parcel);
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };
    }

    /**
     * A language label with its score; Biometry holds one of these per array element.
     */
    public static class LanguageScore implements Parcelable {

        private final String language;

        private final float score;

        public LanguageScore(String language, float score) {
            this.language = language;
            this.score = score;
        }

        /**
         * readString comes before readFloat, as in writeToParcel, and a null language written out
         * comes back as null.
         */
        public LanguageScore(Parcel parcel) {
            this.language = parcel.readString();
            this.score = parcel.readFloat();
        }

        public String getLanguage() {
            return language;
        }

        public float getScore() {
            return score;
        }

        @Override
        public String toString() {
            return "LanguageScore{" +
                    "language='" + language + '\'' +
                    ", score=" + score +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(getLanguage());
            dest.writeFloat(getScore());
        }

        /**
         * Passed to createTypedArray in Biometry's Parcel constructor. That call uses newArray to
         * size the result and createFromParcel for each element that was written as non-null.
         */
        public static final Creator CREATOR = new Creator() {
            @Override
            public LanguageScore createFromParcel(Parcel parcel) {
                return new LanguageScore(parcel);
            }

            @Override
            public LanguageScore[] newArray(int size) {
                return new LanguageScore[size];
            }
        };
    }
}
