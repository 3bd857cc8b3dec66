package com.pribezo.vehiclenumberplateinformation.Model;

/**
 * The second licence shape that LicenceBase holds beside Licence; nothing reads from it.
 */
public class Licence2 {
}
