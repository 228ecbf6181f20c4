/*
 * Adds nothing to Ticket; it is a separate type with the same fields.
 */
package net.duohuo.magappx.main.user.model;

public class Card extends Ticket {
}
