// Stand-in for a media library's codec scoring interface; getPriority and score are one score under two names.
package unnamed;

public interface CodecScorer {
    default int getPriority(Object codec) {
        return score(codec);
    }

    default int score(Object codec) {
        return getPriority(codec);
    }
}
