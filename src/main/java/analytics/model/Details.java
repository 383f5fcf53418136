/*
 * Three public strings; with no equals of its own, instances compare by identity.
 */
package analytics.model;

import java.io.Serializable;

public class Details implements Serializable {
  public String label;
  public String code;
  public String description;
}
