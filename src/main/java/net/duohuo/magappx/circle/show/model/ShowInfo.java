/*
 * Adds nothing to ThreadInfoModel and only gives it a separate type in this package.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;

public class ShowInfo extends ThreadInfoModel {
}
