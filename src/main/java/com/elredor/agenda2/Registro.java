/*
 * Holds one record's data: two doubles, two flags, eight strings and an int, each behind a getter
 * and setter pair. Dates are plain strings; MainActivity parses fechaEntrega as dd/MM/yyyy and
 * sorts queries by fechaSalida, and reagendado exempts a record from the overdue check.
 */
package com.elredor.agenda2;

import com.google.firebase.database.IgnoreExtraProperties;

import java.io.Serializable;

/**
 * Realtime Database model. The implicit no-argument constructor and the getter/setter pairs let
 * the database map children to fields, and unknown children are ignored. It is Serializable so
 * that the record dialog can keep it in its arguments.
 */
@IgnoreExtraProperties
public class Registro implements Serializable {

    /**
     * Primitive fields keep 0 or false when the database child is missing, so an absent value
     * cannot be told apart from a stored zero.
     */
    private double anticipo, costoTotal;
    private boolean cancelado, reagendado;
    /**
     * Any string may be null when its child is missing; filterRegistros skips a null nombre, and
     * isEntregaVencida treats a null, empty or unparsable fechaEntrega as not overdue.
     */
    private String id, comentarios, fechaContrato, fechaEntrega, fechaSalida, nombre, destino, vehiculo;
    private int numeroDias;

    public double getAnticipo() {
        return anticipo;
    }

    public String getComentarios() {
        return comentarios;
    }

    /**
     * The is prefix maps this getter to the key cancelado, under the bean naming the database
     * mapper follows.
     */
    public boolean isCancelado() {
        return cancelado;
    }

    public double getCostoTotal() {
        return costoTotal;
    }

    public String getDestino() {
        return destino;
    }

    public String getId() {
        return id;
    }

    public String getFechaContrato() {
        return fechaContrato;
    }

    public String getFechaEntrega() {
        return fechaEntrega;
    }

    public String getFechaSalida() {
        return fechaSalida;
    }

    public String getNombre() {
        return nombre;
    }

    public int getNumeroDias() {
        return numeroDias;
    }

    public String getVehiculo() {
        return vehiculo;
    }

    public boolean isReagendado() {
        return reagendado;
    }

    public void setAnticipo(double anticipo) {
        this.anticipo = anticipo;
    }

    public void setCancelado(boolean cancelado) {
        this.cancelado = cancelado;
    }

    public void setComentarios(String comentarios) {
        this.comentarios = comentarios;
    }

    public void setCostoTotal(double costoTotal) {
        this.costoTotal = costoTotal;
    }

    public void setDestino(String destino) {
        this.destino = destino;
    }

    public void setFechaContrato(String fechaContrato) {
        this.fechaContrato = fechaContrato;
    }

    public void setFechaEntrega(String fechaEntrega) {
        this.fechaEntrega = fechaEntrega;
    }

    public void setFechaSalida(String fechaSalida) {
        this.fechaSalida = fechaSalida;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * numeroDias is kept as given; nothing here ties it to the dates.
     */
    public void setNumeroDias(int numeroDias) {
        this.numeroDias = numeroDias;
    }

    public void setReagendado(boolean reagendado) {
        this.reagendado = reagendado;
    }

    public void setVehiculo(String vehiculo) {
        this.vehiculo = vehiculo;
    }
}
