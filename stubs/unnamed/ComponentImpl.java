// Stand-in for an SDK's component built by a dependency-injection factory; only the members the fragments call.
package unnamed;

import com.bumptech.glide.Glide;

public class ComponentImpl {
    public ComponentImpl(Preferences preferences, FeedbackStore feedbackStore, GroupRepository groupRepository,
            ListenerBroadcaster listenerBroadcaster, BannerController bannerController, TaskScheduler taskScheduler,
            Glide imageLoader, ThemeSource themeSource, ListenerBroadcasterSync listenerBroadcasterSync,
            ShareHelper shareHelper, ConfigHolder configHolder) {
    }
}
