/*
 * Fragment registered for the "userPhotoAlbum" scheme, reusing the shared scheme-target fragment
 * with its own title.
 */
package net.duohuo.magappx.main.user.fragment;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "userPhotoAlbum")
public class UserPhotoAlbumFragment extends SchemeTargetFragment {
    public UserPhotoAlbumFragment() {
        super("相册");
    }
}
