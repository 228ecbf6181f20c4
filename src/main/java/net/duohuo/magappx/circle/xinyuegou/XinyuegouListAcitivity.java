/*
 * Scheme target "xygBusinessCircle" whose page shows its fixed title and the fid and circleId
 * extras it receives, through SchemeTargetActivity.
 */
package net.duohuo.magappx.circle.xinyuegou;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("xygBusinessCircle")
public class XinyuegouListAcitivity extends SchemeTargetActivity {
    @Extra
    String fid;
    @Extra
    String circleId;

    public XinyuegouListAcitivity() {
        super("商家列表");
    }
}
